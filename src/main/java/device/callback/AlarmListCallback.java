/*
 * Abstract callback delivering a list of Alarm objects on success, or an error code.
 */
package device.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;

import java.util.List;

public abstract class AlarmListCallback extends BaseCallback {
    public abstract void onSuccess(List<Alarm> list);
}
