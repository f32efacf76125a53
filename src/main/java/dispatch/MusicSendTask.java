package dispatch;

import app.bluetooth.task.NullTask;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager;

/**
 * Queues a void task (one that expects no reply) on the task manager and starts the void queue.
 */
public final class MusicSendTask implements Runnable {
    public final TaskManager taskManager;
    public final NullTask task;

    public MusicSendTask(TaskManager taskManager, NullTask task) {
        this.taskManager = taskManager;
        this.task = task;
    }

    @Override
    public void run() {
        taskManager.voidTaskQueue.offer(task);
        taskManager.dispatchNextVoidTask();
    }
}
