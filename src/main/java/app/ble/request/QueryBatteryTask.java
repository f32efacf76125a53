/*
 * Queries battery status at Urgent priority and, after a DONE parse, reports level, charging and
 * low-power flags to a ThreeValueCallback.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.ThreeValueCallback;

public final class QueryBatteryTask extends GetTask {
    public int batteryLevel;
    public boolean isCharging;
    public boolean lowPower;


    public QueryBatteryTask(ThreeValueCallback request) {
        super(request);
        // This default is kept when the reply has fewer than three bytes.
        this.lowPower = false;
        this.priority = Task.Priority.Urgent;
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((ThreeValueCallback) this.request).onSuccess(this.batteryLevel, this.isCharging, this.lowPower);
            release();
        }
    }


    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            byte[] payload = getPayload();
            boolean isLow = false;
            // Assumes at least two payload bytes. Byte 0 equal to 1 means charging, and byte 1 is
            // masked to an unsigned level, so 0xC8 gives 200 rather than -56.
            this.isCharging = payload[0] == 1;
            this.batteryLevel = payload[1] & 255;
            // Older firmware sends no low-power flag
            if (payload.length >= 3) {
                // Any third-byte value other than 1 clears the flag.
                if (payload[2] == 1) {
                    isLow = true;
                }
                this.lowPower = isLow;
            }
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        return new byte[]{111, 8, 112, 1, 0, 1, -113};
    }
}
