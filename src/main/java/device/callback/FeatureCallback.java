/*
 * Abstract callback delivering a Goal on success, or an error code on failure.
 */
package device.callback;

import device.model.Goal;

public abstract class FeatureCallback extends BaseCallback {
    public abstract void onSuccess(Goal goal);
}
