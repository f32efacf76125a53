/*
 * Abstract callback delivering a WeatherUnit on success, or an inherited error code.
 */
package device.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;

public abstract class WeatherUnitCallback extends BaseCallback {
    public abstract void onSuccess(WeatherUnit weatherUnit);
}
