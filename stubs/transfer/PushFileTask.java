package transfer;

import android.os.Handler;

import app.pushflow.PushFile;
import app.pushflow.PushInfos;
import ble.task.BleTaskBase;

/**
 * Stand-in for the watch push SDK's single file task: the file being sent and how far it got; its
 * bytes go to the sender, and the watch's replies must come before the timeout.
 */
public final class PushFileTask extends BleTaskBase {
    public final FileDataSender sender;
    public int state;
    public PushFile file;
    public int fileIndex;
    public boolean busy;
    public PushInfos pushInfos;
    public Handler handler;
    public long sentBytes;
    public int sliceIndex;

    public PushFileTask(FileDataSender sender) {
        this.sender = sender;
    }

    public void start() {
        startTimeout();
    }
}
