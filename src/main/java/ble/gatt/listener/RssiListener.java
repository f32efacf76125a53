package ble.gatt.listener;

/**
 * Adds the remote RSSI reading to BooleanResultListener's onResult.
 */
public interface RssiListener extends BooleanResultListener {

    /**
     * Callback reporting the RSSI for a remote device connection.
     *
     * @param rssi The RSSI value for the remote device
     */
    void onReadRemoteRssi(int rssi);
}
