package network;

import okhttp3.Call;

/**
 * Receives a JSON object answer, as ResponseCallback does; an error its subclass doesn't handle
 * (or hands on with super.onError) is dropped.
 */
public abstract class JsonCallback implements ResponseCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
