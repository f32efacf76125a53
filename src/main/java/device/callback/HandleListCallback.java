/*
 * Abstract callback delivering a list of Hrv models, or an error code.
 */
package device.callback;

import device.model.Hrv;

import java.util.List;

public abstract class HandleListCallback extends BaseCallback {
    public abstract void onSuccess(List<Hrv> list);
}
