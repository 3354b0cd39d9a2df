package network;

import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * Receives a JSON object answer. Implement onError and either onResponse or onSuccess (onResponse
 * hands the answer on to onSuccess). A body that is not a JSON object ends in onError.
 */
public interface ResponseCallback extends Callback<JSONObject> {

    @Override
    default JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        return new JSONObject(response.body().string());
    }

    @Override
    default void onResponse(JSONObject response, int id) {
        onSuccess(response, id);
    }

    default void onSuccess(JSONObject response, int id) {
    }
}
