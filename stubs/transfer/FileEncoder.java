package transfer;

import ble.task.BleTaskBase;
import request.FileRequest;
import response.DeviceResponse;

/**
 * Stand-in for the watch push SDK's command task: one command sent and the watch's reply, which
 * must come before the task's timeout.
 */
public final class FileEncoder extends BleTaskBase {
    public final FileRequest request;
    public DeviceResponse response;

    public FileEncoder(FileRequest request) {
        this.request = request;
    }

    public void start() {
        startTimeout();
    }
}
