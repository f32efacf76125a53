/*
 * Runnable that reports an HrvOriginReader's progress to its listener, reading both fields when
 * run executes.
 */
package app.bluetooth.device;

public final class ProgressNotifier implements Runnable {
    public final HrvOriginReader owner;

    public ProgressNotifier(HrvOriginReader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HrvOriginReader reader = this.owner;
        reader.listener.onReadOriginProgress(reader.progress);
    }
}
