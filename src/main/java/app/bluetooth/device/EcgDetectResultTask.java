/*
 * Runnable with the same effect as EcgDetectNotifyTask: when run, it passes the handler's
 * ecgResult, read at that moment, to onEcgDetectResultChange.
 */
package app.bluetooth.device;

/** 投递任务：通知ECG检测结果。 */
public final class EcgDetectResultTask implements Runnable {
    public final EcgDetectHandler notifier;

    public EcgDetectResultTask(EcgDetectHandler notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        notifier.ecgListener.onEcgDetectResultChange(notifier.ecgResult);
    }
}
