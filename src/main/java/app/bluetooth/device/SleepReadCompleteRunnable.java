/*
 * Runnable that reports full progress (1.0) to the owner's sleepListener and only then signals
 * that the sleep read is complete.
 */
package app.bluetooth.device;

/**
 * SleepReadCompleteRunnable — Runnable
 *
 * 把睡眠读取进度设为 100%，并通知监听器睡眠读取完成。
 */
public final class SleepReadCompleteRunnable implements Runnable {
    public final SleepDataRequester owner;

    public SleepReadCompleteRunnable(SleepDataRequester req) {
        this.owner = req;
    }

    @Override
    public final void run() {
        owner.sleepListener.onSleepProgress(1.0f);
        owner.sleepListener.onReadSleepComplete();
    }
}
