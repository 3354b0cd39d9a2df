/*
 * Gives callbacks a default parser that returns the whole body as text.
 */
package callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Receives the answer's body as text.
 */
public interface StringCallback extends Callback<String> {

    @Override
    default String parseNetworkResponse(Response response, int id) throws Exception {
        // string() consumes the body, so it can be read once.
        return response.body().string();
    }
}
