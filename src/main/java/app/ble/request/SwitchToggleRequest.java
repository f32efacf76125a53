package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;
import device.model.FeatureSwitch;

/**
 * Sets one feature switch: the set form (113) of the feature-switch command 0x90 that
 * GetFeatureSwitchRequest reads, with the feature type's code and 1 for on, 0 for off.
 */
public final class SwitchToggleRequest extends SetTask {
    public final FeatureSwitch featureSwitch;

    public SwitchToggleRequest(SimpleSuccessCallback callback, FeatureSwitch featureSwitch) {
        super(callback);
        this.featureSwitch = featureSwitch;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, (byte) 0x90, 0x71, 0x02, 0x00, (byte) (featureSwitch.type.getValue() & 0xFF),
                (byte) (featureSwitch.on ? 1 : 0), (byte) 0x8F};
    }
}
