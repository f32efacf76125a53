/*
 * Collects frameCount frames for one request, checking each frame the way GetTask does, except
 * that a wrong first or second byte is an immediate ERROR. Each whole frame has its payload
 * (offsets 5 to length minus 2) appended to frames, and the buffer is cleared for the next one.
 */
package app.bluetooth.task;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

import androidx.datastore.core.okio.BluetoothSdkLog;

import app.bytes.ByteUtils;
import app.hex.HexFormat;

import device.callback.BaseCallback;

import java.util.ArrayList;

public class MultiGetTask extends Task {
    /**
     * Number of frames expected before parseResponse reports DONE.
     */
    public final int frameCount;
    /**
     * Payloads of completed frames in arrival order, each a byte[].
     */
    public final ArrayList frames = new ArrayList<>();
    /**
     * Bytes of the frame being assembled; null between frames.
     */
    public byte[] recvBytes;

    public MultiGetTask(BaseCallback baseCallback, int frameCount) {
        super(baseCallback);
        this.frameCount = frameCount;
    }

    @Override
    public byte[] buildData() {
        throw null;
    }

    @Override
    public final void onError(int i) {
        BaseCallback callback = this.request;
        if (callback != null) {
            callback.onFail(i);
        }
        release();
    }

    @Override
    public DataParseState parseResponse(byte[] bytes) {
        String message;
        if (bytes == null) {
            message = "parse bytes is null";
        } else {
            // Chunks are appended so that a frame split across callbacks is rebuilt before it is
            // checked.
            byte[] received = this.recvBytes;
            if (received == null) {
                byte[] copy = new byte[bytes.length];
                this.recvBytes = copy;
                System.arraycopy(bytes, 0, copy, 0, bytes.length);
            } else {
                byte[] merged = new byte[received.length + bytes.length];
                System.arraycopy(received, 0, merged, 0, received.length);
                System.arraycopy(bytes, 0, merged, this.recvBytes.length, bytes.length);
                this.recvBytes = merged;
            }
            byte[] buffer = this.recvBytes;
            if (buffer.length < 6) {
                message = "recvBytes length less than 6";
            } else {
                // Byte 0 must be 111 and byte 1 must echo byte 1 of the request.
                byte[] sent = buildData();
                byte[] current = this.recvBytes;
                if (current[0] != 111 || current[1] != sent[1]) {
                    message = "recvBytes error:" + HexFormat.toHex(this.recvBytes);
                } else {
                    // The length is read from bytes 3 to 5 here, as in GetTask.
                    if (ByteUtils.bytesToIntRange(buffer, 3, 5) == this.recvBytes.length - 6) {
                        // scheduleTimeout on the inherited handler runs once for each completed
                        // frame, before that frame is stored.
                        this.handler.scheduleTimeout();
                        ArrayList frames = this.frames;
                        byte[] frame = this.recvBytes;
                        byte[] payload = new byte[frame.length - 6];
                        System.arraycopy(frame, 5, payload, 0, frame.length - 6);
                        frames.add(payload);
                        this.recvBytes = null;
                        // For example, with frameCount 3 the first two frames return UNDONE and
                        // the third returns DONE.
                        return this.frames.size() == this.frameCount ? DataParseState.DONE : DataParseState.UNDONE;
                    }
                    return DataParseState.UNDONE;
                }
            }
        }
        // Every failure path ends here: the reason is logged and ERROR is returned, with recvBytes
        // left as it is.
        BluetoothSdkLog.debug(message);
        return DataParseState.ERROR;
    }
}
