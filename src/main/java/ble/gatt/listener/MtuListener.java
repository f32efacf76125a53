package ble.gatt.listener;

/**
 * Adds the MTU change callback to BooleanResultListener's onResult.
 */
public interface MtuListener extends BooleanResultListener {
    /**
     * Callback indicating the MTU for a given device connection has changed.
     *
     * @param mtu   The new MTU size
     * @param state Status of the operation.
     */
    void onMtuChanged(int mtu, int state);
}
