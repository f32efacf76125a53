/*
 * Starts a sleep data read. startReadSleep resets the progress state, keeps the device, address
 * and callback in fields, and sends a two-byte request for the chosen day.
 */
package app.bluetooth.device;

import ble.ResponseCallback;

import com.evmero.protocol.listener.data.ISleepDataListener;
import com.evmero.protocol.model.settings.ReadSleepSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.ArrayList;

public final class SleepDataRequester extends com.evmero.protocol.a_2 {

    public static int watchDataDay = 3;
    public com.inuker.bluetooth.library.a_2 device;
    public String address;
    public ResponseCallback callback;
    public ISleepDataListener sleepListener;
    public int packetIndex;
    public float progress;
    public final ArrayList sleepData = new ArrayList<>();
    public boolean readOneDay = false;
    public boolean finished = false;

    public final void startReadSleep(com.inuker.bluetooth.library.a_2 device, String address, ResponseCallback callback, ReadSleepSetting setting) {
        this.packetIndex = 0;
        // Emptied so that samples from a previous read are not mixed with the new one.
        if (!this.sleepData.isEmpty()) {
            this.sleepData.clear();
        }

        this.device = device;
        this.address = address;
        this.progress = 0.0F;
        this.callback = callback;
        this.readOneDay = setting.isReadOneDay();
        // watchDataDay is static, so the value from the latest setting applies to every instance.
        watchDataDay = setting.getWatchDataDay();
        // Byte 0 is a fixed header, and byte 1 comes from setting.getDayInt() narrowed to a short
        // and passed through loUint16.
        byte[] command = new byte[]{-32, VpBleByteUtil.loUint16((short)setting.getDayInt())};
        super.send(command, device, address, callback);
    }

}
