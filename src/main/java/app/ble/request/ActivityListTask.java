/*
 * Requests a list from the device and turns the reply into QuickReply objects for a
 * ProfileListCallback. buildData supplies the fixed request frame. Once the superclass's
 * parseResponse reports DONE, each collected frame becomes one QuickReply, and complete hands that
 * list to the callback before calling release.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ProfileListCallback;
import device.model.QuickReply;

import java.util.ArrayList;

public final class ActivityListTask extends MultiGetTask {
    public ArrayList<QuickReply> activities;

    public ActivityListTask(int requestId, ProfileListCallback request) {
        super(request, requestId);
    }

    @Override
    public final void complete() {
        // With no callback there is nobody to notify, but release still runs, so the task is freed
        // on both paths.
        if (this.request == null) {
            release();
            return;
        }
        ((ProfileListCallback) this.request).onSuccess(this.activities);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] original) {
        DataParseState parseState = super.parseResponse(original);
        // Frames are converted only when the multi-frame read is DONE; on any other state
        // activities is left as it was.
        if (parseState == DataParseState.DONE) {
            ArrayList<byte[]> chunks = this.frames;
            // A new list is made on each DONE, so entries from an earlier parse are never mixed
            // in.
            this.activities = new ArrayList<>();
            for (int i = 0; i < chunks.size(); i++) {
                byte[] bytes = chunks.get(i);
                QuickReply activity = new QuickReply(bytes);
                this.activities.add(activity);
            }
        }
        return parseState;
    }

    @Override
    public final byte[] buildData() {
        // The frame has three header bytes, a length of 1,0 counting the single payload byte 0,
        // and the closing 0x8f.
        return new byte[]{0x6f, (byte) 0xdb, 0x70, 1, 0, 0, (byte) 0x8f};
    }
}
