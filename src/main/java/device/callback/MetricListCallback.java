/*
 * Abstract callback delivering a list of SocialApp models, or an error code.
 */
package device.callback;

import device.model.SocialApp;

import java.util.List;

public abstract class MetricListCallback extends BaseCallback {
    public abstract void onSuccess(List<SocialApp> list);
}
