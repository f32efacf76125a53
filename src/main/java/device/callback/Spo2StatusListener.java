/*
 * Abstract listener receiving each SpO2MonitorStatus update; it has no failure method.
 */
package device.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpO2MonitorStatus;

public abstract class Spo2StatusListener {
    public abstract void onUpdate(SpO2MonitorStatus spO2MonitorStatus);
}
