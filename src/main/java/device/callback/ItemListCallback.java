/*
 * Abstract callback delivering a list of Heartrate models, or an error code.
 */
package device.callback;

import device.model.Heartrate;

import java.util.List;

public abstract class ItemListCallback extends BaseCallback {
    public abstract void onSuccess(List<Heartrate> list);
}
