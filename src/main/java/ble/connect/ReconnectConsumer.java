package ble.connect;

import rx.consumers.Consumer2;

/**
 * Runs once the 3-second timer fires after connect2 resets a connecting link.
 */
public final class ReconnectConsumer implements Consumer2 {
    public final BleConnectionManager owner;
    public final String address;

    public ReconnectConsumer(BleConnectionManager owner, String address) {
        this.owner = owner;
        this.address = address;
    }

    // Retries the connection after the delay if the device is still disconnected.
    @Override
    public final void accept(Object obj) {
        BleConnectionManager manager = this.owner;
        // If a state change arrived during the wait, connectState is no longer 0 and no retry
        // happens.
        if (manager.connectState == 0) {
            manager.connect2(this.address);
        }
    }
}
