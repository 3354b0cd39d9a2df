package network;

/**
 * Receives a JSON object answer, as ResponseCallback does.
 */
public interface JsonCallback extends ResponseCallback {
}
