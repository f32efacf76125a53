/*
 * Writes the weather unit to the device in a fixed eight-byte frame that carries the unit's value,
 * cut to its low eight bits, at index 6, with success reported through the SetTask callback.
 */
package app.ble.request;

import device.callback.SimpleSuccessCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import app.bluetooth.task.SetTask;

public final class SetWeatherUnitRequest extends SetTask {
    public final WeatherUnit weatherUnit;

    public SetWeatherUnitRequest(SimpleSuccessCallback callback, WeatherUnit weatherUnit) {
        super(callback);
        this.weatherUnit = weatherUnit;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x22, 0x71, 0x02, 0x00, 0x01, (byte) (weatherUnit.getValue() & 0xFF), (byte) 0x8F};
    }
}
