package app.ble.connect;

import device.callback.BooleanCallback;
import device.callback.EventPayloadCallback;
import device.model.FeatureSwitch;

/** Hands a read feature switch's state on to a BooleanCallback. */
public final class FeatureSwitchTaskBuilder extends EventPayloadCallback {
    public final BooleanCallback callback;

    public FeatureSwitchTaskBuilder(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(FeatureSwitch featureSwitch) {
        callback.onSuccess(featureSwitch != null && featureSwitch.on);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
