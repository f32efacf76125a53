/*
 * Abstract callback delivering a list of Sleep models on success, or an error code.
 */
package device.callback;

import device.model.Sleep;

import java.util.List;

public abstract class ConfigListCallback extends BaseCallback {
    public abstract void onSuccess(List<Sleep> list);
}
