/*
 * Runnable that releases the manager's BLE shell and clears its pushing flag, so later pushes no
 * longer take the busy branch in UnzipResultHandler.
 */
package app.watchface.push;

public final class ManagerReleaseTask implements Runnable {
    public final WatchfaceFilePushManager manager;

    public ManagerReleaseTask( WatchfaceFilePushManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        manager.bleShell.release();
        manager.pushing = false;
    }
}
