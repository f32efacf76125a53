package app.ble.callback;

/**
 * BLE connection-state changes.
 */
public interface ConnectStateListener {

    /**
     * The dispatcher calls this only while a listener is registered.
     */
    void onConnectStateChange(int state);
}
