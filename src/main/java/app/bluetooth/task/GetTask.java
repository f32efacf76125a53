/*
 * Gathers response chunks for one request into recvBytes and decides when they form a whole frame.
 * A frame is accepted when byte 0 is 111, byte 1 echoes byte 1 of buildData(), and the length
 * field at offsets 3 to 5 equals the frame size minus 6. After DONE, getPayload returns the bytes
 * between the five-byte header and the final byte.
 */
package app.bluetooth.task;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

import androidx.datastore.core.okio.BluetoothSdkLog;

import app.bytes.ByteUtils;
import app.hex.HexFormat;

import device.callback.BaseCallback;

public class GetTask extends Task {
    /**
     * Bytes received so far for the current frame; it grows with each parseResponse call and is
     * cleared when byte 1 does not match the request.
     */
    public byte[] recvBytes;

    public GetTask(BaseCallback baseCallback) {
        super(baseCallback);
    }

    @Override
    public byte[] buildData() {
        throw null;
    }

    /**
     * Passes the error code to the callback in request, if one is set, then releases the task.
     */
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
        if (bytes == null) {
            return DataParseState.UNDONE;
        }
        // Chunks are copied or appended, never kept as passed, so a frame split across several
        // callbacks is joined into one buffer.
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
        // Under 6 bytes the header and trailing byte cannot both be present; this returns ERROR at
        // once rather than waiting for more data.
        if (buffer.length < 6) {
            BluetoothSdkLog.debug("GetTask Parse Length Error:");
            BluetoothSdkLog.debug("Send:" + HexFormat.toHex(buildData()));
            BluetoothSdkLog.debug("Recv:" + HexFormat.toHex(this.recvBytes));
            return DataParseState.ERROR;
        }
        byte[] sent = buildData();
        if (sent == null) {
            return DataParseState.ERROR;
        }
        // A mismatch drops the buffer, so a later chunk starts a fresh frame instead of being
        // appended to unrelated bytes.
        if (buffer[1] != sent[1]) {
            BluetoothSdkLog.debug("GetTask Parse Error UNDONE:");
            BluetoothSdkLog.debug("Send:" + HexFormat.toHex(sent));
            BluetoothSdkLog.debug("Recv:" + HexFormat.toHex(this.recvBytes));
            this.recvBytes = null;
            return DataParseState.UNDONE;
        }
        // For example, a 10-byte frame whose length field reads 4 is DONE, while a field of 6
        // leaves it UNDONE so the next chunk is appended.
        if (buffer[0] == 111) {
            // Declared payload length must match the received frame; otherwise wait for more data
            if (ByteUtils.bytesToIntRange(buffer, 3, 5) == buffer.length - 6) {
                return DataParseState.DONE;
            }
            return DataParseState.UNDONE;
        }
        BluetoothSdkLog.debug("GetTask Parse Recv Error:");
        BluetoothSdkLog.debug("Send:" + HexFormat.toHex(sent));
        BluetoothSdkLog.debug("Recv:" + HexFormat.toHex(this.recvBytes));
        return DataParseState.ERROR;
    }

    /**
     * Valid only after parseResponse returned DONE; a 10-byte frame yields the 4 bytes at offsets
     * 5 to 8.
     */
    public final byte[] getPayload() {
        byte[] buffer = this.recvBytes;
        byte[] payload = new byte[buffer.length - 6];
        System.arraycopy(buffer, 5, payload, 0, buffer.length - 6);
        return payload;
    }
}
