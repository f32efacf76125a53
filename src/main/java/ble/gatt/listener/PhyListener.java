/*
 * Receives PHY updates as transmit and receive values, and inherits a boolean result callback.
 */
package ble.gatt.listener;

public interface PhyListener extends BooleanResultListener {
    void onPhyUpdate(int txPhy, int rxPhy);
}
