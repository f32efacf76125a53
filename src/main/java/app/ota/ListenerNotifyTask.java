/*
 * Runnable posted to the main handler that tells the manager's current otaListener the
 * mandatory-upgrade query has finished.
 */
package app.ota;

public final class ListenerNotifyTask implements Runnable
{
    public final ConnectionStateCallback stateCallback;

    public ListenerNotifyTask(final ConnectionStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public final void run() {
        stateCallback.otaManager.otaListener.onUpgradeQueried();
    }
}
