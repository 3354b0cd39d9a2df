/*
 * Stand-in for okhttputils' RequestCall: sends one request on OkHttpUtils' client and reports the
 * parsed answer, or the failure (including an HTTP status outside 2xx), to the callback.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * okhttputils also calls the callback's onBefore and onAfter around each request and replaces
     * a null callback with a default one; this stub does neither.
     */
    public <T> void execute(final Callback<T> callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + r.code());
                    }
                    final T result = callback.parseNetworkResponse(r, id);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
