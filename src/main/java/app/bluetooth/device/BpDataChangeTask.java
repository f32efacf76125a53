/*
 * Runnable that hands a BpPollTask's current data to that same task's listener through
 * onDataChange when run.
 */
package app.bluetooth.device;

/** 投递任务：通知血压数据变化。 */
public final class BpDataChangeTask implements Runnable {
    public final BpDetector.BpPollTask task;

    public BpDataChangeTask(BpDetector.BpPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onDataChange(task.data);
    }
}
