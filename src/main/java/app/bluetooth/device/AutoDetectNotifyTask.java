/*
 * Runnable that, when run, passes the handler's originList to its originListener; both fields are
 * read at run time, not at construction.
 */
package app.bluetooth.device;

/** 投递任务：通知自动检测数据变化。 */
public final class AutoDetectNotifyTask implements Runnable {
    public final AutoDetectOriginHandler notifier;

    public AutoDetectNotifyTask(AutoDetectOriginHandler notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        notifier.originListener.onAutoDetectOriginDataChangeListener(notifier.originList);
    }
}
