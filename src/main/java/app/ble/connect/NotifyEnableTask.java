/*
 * Runnable that ConnectCallback posts 100 ms after service discovery. It records the notify
 * characteristics on the device, then asks BleConnectionHub to enable notifications on the same
 * list.
 */
package app.ble.connect;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.ArrayList;
import java.util.List;

/** 开启 notify */
public final class NotifyEnableTask implements Runnable {
    public final Device device;
    public final List characteristics;

    public NotifyEnableTask(Device device, ArrayList characteristics) {
        this.device = device;
        this.characteristics = characteristics;
    }

    @Override
    public final void run() {
        Device d = this.device;
        d.setmToNotifyCharacteristics(characteristics);
        BleConnectionHub.notifyCharacteristics(d, characteristics);
    }
}
