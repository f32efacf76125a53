/*
 * Sends the chosen Unit to the device in a fixed seven-byte frame whose only variable byte is the
 * unit's value, cut to its low eight bits.
 */
package app.ble.request;

import device.callback.SimpleSuccessCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import app.bluetooth.task.SetTask;

/**
 * 设置单位
 */
public final class SetUnitRequest extends SetTask {
    public final Unit unit;

    public SetUnitRequest(SimpleSuccessCallback callback, Unit unit) {
        super(callback);
        this.unit = unit;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x0C, 0x71, 0x01, 0x00, (byte) (unit.getValue() & 0xFF), (byte) 0x8F};
    }
}
