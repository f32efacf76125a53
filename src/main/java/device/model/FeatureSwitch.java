/*
 * Immutable pairing of a FeatureSwitchType with its on state, fixed at construction; toString
 * labels the state as isOn.
 */
package device.model;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;

public final class FeatureSwitch
{
    public final FeatureSwitchType type;
    public final boolean on;

    public FeatureSwitch(FeatureSwitchType featureSwitchType, boolean on) {
        this.type = featureSwitchType;
        this.on = on;
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("FeatureSwitch{type=").append(type).append(", isOn=").append(on).append('}').toString();
    }
}
