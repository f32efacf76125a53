package ble.gatt.listener;

/**
 * Listener that receives a boolean result.
 */

public interface BooleanResultListener {

    /**
     * @param result the result
     */
    void onResult(boolean result);

}
