/*
 * Runnable that calls BluetoothConnector.removeBondWithRetry with the callback fixed at
 * construction, so the unbond-and-retry sequence can run wherever a Runnable is accepted.
 */
package app.bluetooth;

import device.callback.EmptyCallback;

public final class RemoveBondTask implements Runnable {
    public final BluetoothConnector connector;
    public final EmptyCallback callback;

    public RemoveBondTask(BluetoothConnector bluetoothConnector, EmptyCallback emptyCallback) {
        this.connector = bluetoothConnector;
        this.callback = emptyCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.connector.removeBondWithRetry(this.callback);
    }
}
