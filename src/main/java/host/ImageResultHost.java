package host;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

/**
 * Told when a queued watch task ends, with the task and its result code.
 */
public interface ImageResultHost {
    void onTaskFinished(Task task, int code);
}
