/*
 * Abstract callback delivering a list of Spo2 models, or an error code.
 */
package device.callback;

import device.model.Spo2;

import java.util.List;

public abstract class QueueListCallback extends BaseCallback {
    public abstract void onSuccess(List<Spo2> list);
}
