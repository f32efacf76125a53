/*
 * Abstract callback delivering a FeatureSwitch result, or an inherited error code on failure.
 */
package device.callback;

import device.model.FeatureSwitch;

public abstract class EventPayloadCallback extends BaseCallback {
    public abstract void onResult(FeatureSwitch featureSwitch);
}
