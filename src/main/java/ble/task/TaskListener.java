/*
 * Receives task progress as progress out of total, plus a final success flag with an error.
 */
package ble.task;

import com.lordanix.siflicore.error.SFError;

public interface TaskListener {

    void onProgress(long progress, long total);

    void onTaskFinished(BleTaskBase task, boolean bSuccess, SFError error);
}
