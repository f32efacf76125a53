/*
 * Sends a list of frames one at a time, each wrapped in a SetTask and enqueued on
 * BleConnectionHub. The next frame goes out only after the previous task succeeds: that success
 * posts message 1 to a main-looper handler, which advances index and calls sendNext again. The
 * caller starts the chain with sendNext, and the first failure is forwarded to callback, which
 * stops it.
 */
package app.bluetooth.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.connect.BleConnectionHub;

import java.util.ArrayList;
import java.util.List;

import device.callback.SimpleSuccessCallback;

import androidx.annotation.NonNull;

public final class TaskQueue {
    public final SimpleSuccessCallback callback;
    public final List<byte[]> frames;
    public final TaskHandler handler = new TaskHandler(Looper.getMainLooper());
    /**
     * Position of the next frame to send; only the handler advances it.
     */
    public int index = 0;

    public final class TaskHandler extends Handler {
        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(@NonNull Message message) {
            if (message.what != 1) {
                super.handleMessage(message);
                return;
            }
            TaskQueue.this.index++;
            TaskQueue.this.sendNext();
        }
    }

    public TaskQueue(@NonNull SimpleSuccessCallback callback, @NonNull ArrayList frames) {
        this.frames = frames;
        this.callback = callback;
    }

    // Sends the frame at the current index, or reports success once every frame was sent
    public final void sendNext() {
        // With 3 frames, indexes 0, 1 and 2 are sent and index 3 triggers onSuccess; an empty list
        // succeeds at once.
        if (this.index == this.frames.size()) {
            this.callback.onSuccess();
            return;
        }
        SetTask setTask = new SetTask(new SimpleSuccessCallback() {
            @Override
            public final void onFail(int i) {
                TaskQueue.this.callback.onFail(i);
            }

            @Override
            public final void onSuccess() {
                // Posting the message instead of calling sendNext directly runs the next step from
                // the main looper's queue, outside this callback.
                TaskQueue.this.handler.sendEmptyMessage(1);
            }
        });
        setTask.payload = this.frames.get(this.index);
        BleConnectionHub.enqueue(setTask);
    }
}
