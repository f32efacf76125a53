/*
 * Abstract callback delivering a TimeFormat on success, or an inherited error code.
 */
package device.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;

public abstract class TimeFormatCallback extends BaseCallback {
    public abstract void onSuccess(TimeFormat timeFormat);
}
