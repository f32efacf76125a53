/*
 * Runnable that reports a progress value, fixed at construction, to the update listener reached
 * through its FirmwareDownloadListener owner.
 */
package app.bluetooth.device;

public final class OadProgressNotifier implements Runnable {
    public final FirmwareDownloadListener owner;
    public final float progress;

    public OadProgressNotifier(FirmwareDownloadListener owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        owner.owner.updateListener.onDownLoadOadFile(progress);
    }
}
