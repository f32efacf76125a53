/*
 * Runnable that reports an EcgDetectHandler's ecgResult to its ecgListener when run; both are read
 * at run time.
 */
package app.bluetooth.device;

/** 投递任务：通知ECG检测结果变化。 */
public final class EcgDetectNotifyTask implements Runnable {
    public final EcgDetectHandler notifier;

    public EcgDetectNotifyTask(EcgDetectHandler notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        notifier.ecgListener.onEcgDetectResultChange(notifier.ecgResult);
    }
}
