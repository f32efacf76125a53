/*
 * Abstract callback delivering a list of SleepPoint models, or an error code.
 */
package device.callback;

import device.model.SleepPoint;

import java.util.List;

public abstract class DeviceListCallback extends BaseCallback {
    public abstract void onSuccess(List<SleepPoint> list);
}
