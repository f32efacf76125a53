/*
 * Requests BleConnectionHub.requiredMtu; NotifyHandler posts it once the notify walk finishes.
 */
package app.ble.connect;

public final class MtuRetryRunnable implements Runnable {
    @Override
    public final void run() {
        BleConnectionHub.requestMtu(BleConnectionHub.requiredMtu);
    }
}
