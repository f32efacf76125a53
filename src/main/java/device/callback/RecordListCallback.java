/*
 * Abstract callback delivering a list of IntBoolPair models, or an error code.
 */
package device.callback;

import device.model.IntBoolPair;

import java.util.List;

public abstract class RecordListCallback extends BaseCallback {
    public abstract void onSuccess(List<IntBoolPair> list);
}
