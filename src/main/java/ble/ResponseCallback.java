package ble;

/**
 * Receives the result code of a write to the watch.
 */
public interface ResponseCallback {
    void onResponse(int code);
}
