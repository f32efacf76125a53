/*
 * Runnable that tells the owning EcgReadHandler's ecgIdListener the ID read has finished, passing
 * null as the result.
 */
package app.bluetooth.device;

/**
 * ReadIdFinishRunnable — Runnable
 *
 * 通知 ID 读取监听器：读取结束（结果为 null）。
 */
public final class ReadIdFinishRunnable implements Runnable {
    public final EcgReadHandler owner;

    public ReadIdFinishRunnable(EcgReadHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        owner.ecgIdListener.readIdFinish(null);
    }
}
