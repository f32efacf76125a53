/*
 * Reads the weather unit setting from the device. buildData sends a fixed frame. When the
 * inherited parse reports DONE, the first payload byte is mapped through WeatherUnit.valueOf.
 * complete passes the result to the WeatherUnitCallback before releasing the task.
 */
package app.ble.request;

import device.callback.WeatherUnitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import app.bluetooth.task.GetTask;

public final class GetWeatherUnitRequest extends GetTask {
    public WeatherUnit weatherUnit;

    public GetWeatherUnitRequest(WeatherUnitCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((WeatherUnitCallback) request).onSuccess(weatherUnit);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState r = super.parseResponse(data);
        if (r == DataParseState.DONE) {
            // Only the first payload byte is read, and it is passed as a signed byte; which unit
            // it maps to is left to WeatherUnit.valueOf.
            weatherUnit = WeatherUnit.valueOf(getPayload()[0]);
        }
        return r;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x22, 0x70, 0x01, 0x00, 0x01, (byte) 0x8F};
    }
}
