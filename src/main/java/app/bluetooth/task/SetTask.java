/*
 * Sends payload as one request and reads an 8-byte reply whose byte 5 must echo byte 1 of the
 * payload and whose byte 6 is a status. parseResponse records success and failCode, and complete()
 * reports them to the SimpleSuccessCallback before releasing the task.
 */
package app.bluetooth.task;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

import device.callback.BaseCallback;
import device.callback.SimpleSuccessCallback;

import app.hex.HexFormat;

import androidx.datastore.core.okio.BluetoothSdkLog;

public class SetTask extends Task {
    /**
     * Raw status byte from the reply, sign-extended, so 0x85 is stored as -123.
     */
    public int failCode;
    public byte[] payload;
    public boolean success;

    public SetTask(SimpleSuccessCallback simpleSuccessCallback) {
        super(simpleSuccessCallback);
    }

    /**
     * Without a callback the task is only released; otherwise exactly one of onFail or onSuccess
     * is called first.
     */
    @Override
    public final void complete() {
        BaseCallback baseCallback = this.request;
        if (baseCallback == null) {
            release();
            return;
        }
        if (!this.success) {
            ((SimpleSuccessCallback) baseCallback).onFail(this.failCode);
        } else {
            ((SimpleSuccessCallback) baseCallback).onSuccess();
        }
        release();
    }

    /**
     * Returns payload unchanged, or an empty array when it was never set.
     */
    @Override
    public byte[] buildData() {
        byte[] data = this.payload;
        return data != null ? data : new byte[0];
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
    public final DataParseState parseResponse(byte[] bytes) {
        // Replies are not buffered: each call must carry the whole 8-byte reply.
        if (bytes.length != 8) {
            return DataParseState.ERROR;
        }
        byte[] sent = buildData();
        if (bytes[5] != sent[1]) {
            BluetoothSdkLog.debug("SetTask Parse Error:");
            BluetoothSdkLog.debug("Send:" + HexFormat.toHex(sent));
            BluetoothSdkLog.debug("Recv:" + HexFormat.toHex(bytes));
            return DataParseState.ERROR;
        }
        // Status byte: zero means success, anything else is the failure code
        byte status = bytes[6];
        this.success = status == 0;
        this.failCode = status;
        return DataParseState.DONE;
    }
}
