/*
 * Stand-in for okhttputils' request callback: the body is parsed on the network thread,
 * onResponse or onError then run on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public interface Callback<T> {
    T parseNetworkResponse(Response response, int id) throws Exception;

    void onError(Call call, Exception e, int id);

    void onResponse(T response, int id);
}
