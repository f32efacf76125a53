/*
 * Receives a bare result code plus a flag marking the last result.
 */
package app.ble.callback;

/**
 * Generic simple-result-code listener.
 */
public interface SimpleCallbackListener {

    void onSimpleResult(int result, boolean isEnd);
}
