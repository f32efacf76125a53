/*
 * Queries whether one feature switch is on, at High priority. The frame from buildData carries the
 * feature's value as its sixth byte. The reply payload is folded into a little-endian bit mask,
 * and the bit at the feature's value decides the FeatureSwitch that complete passes to the
 * callback.
 */
package app.ble.request;

import device.callback.EventPayloadCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import app.ble.connect.FeatureSwitchTaskBuilder;
import device.model.FeatureSwitch;
import app.bluetooth.task.GetTask;

/**
 * 功能开关查询
 */
public final class GetFeatureSwitchRequest extends GetTask {
    public final FeatureSwitchType featureType;
    public FeatureSwitch switchState;

    public GetFeatureSwitchRequest(FeatureSwitchTaskBuilder builder, FeatureSwitchType featureType) {
        super(builder);
        this.featureType = featureType;
        this.priority = Task.Priority.High;
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((EventPayloadCallback) request).onResult(switchState);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] value = getPayload();
            int flags = 0;
            // Byte i is shifted left by 8*i, so payload {0x05, 0x01} gives flags 0x0105. Past four
            // bytes the shift wraps, since Java uses only the low five bits of an int shift count,
            // so byte 4 is added at bit 0.
            for (int i = 0; i < value.length; i++) {
                int l = value[i] & 0xFF;
                l <<= i * 8;
                flags += l;
            }
            // With a feature value of 3, curValue is 0b1000, so flags 0x0105 (bit 3 clear) yields
            // false and 0x0108 yields true.
            int shift = featureType.getValue();
            int curValue = 1 << shift;
            boolean state = (curValue & flags) > 0;
            switchState = new FeatureSwitch(featureType, state);
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        // The feature's value, cut to its low eight bits, is the only variable byte in this
        // otherwise fixed frame.
        return new byte[]{0x6F, (byte) 0x90, 0x70, 0x01, 0x00, (byte) (featureType.getValue() & 0xFF), (byte) 0x8F};
    }
}
