package app.ble.connect;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Message;

import ble.callback2.NotifyCallback;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifications of one characteristic: once the watch accepts them the hub goes on to the next
 * characteristic (9001), a refusal ends the set-up (9004), and every value goes to the notify
 * dispatcher.
 */
public final class ActivityResultListener extends NotifyCallback {
    public final String charUuid;
    public final Device device;
    public final BluetoothGattCharacteristic characteristic;
    public final List list;
    public final String serviceUuid;

    public ActivityResultListener(String charUuid, Device device, BluetoothGattCharacteristic characteristic, List list, String serviceUuid) {
        this.charUuid = charUuid;
        this.device = device;
        this.characteristic = characteristic;
        this.list = list;
        this.serviceUuid = serviceUuid;
    }

    private void send(int what) {
        Message message = BleConnectionHub.notifyHandler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putParcelable("device", device);
        bundle.putString("uuid", characteristic.getUuid().toString());
        bundle.putParcelableArrayList("list", (ArrayList) list);
        message.setData(bundle);
        BleConnectionHub.notifyHandler.sendMessage(message);
    }

    @Override
    public void onStart() {
        send(9001);
    }

    @Override
    public void onStop() {
        send(9004);
    }

    @Override
    public void onData(byte[] data) {
        BleConnectionHub.notifyDispatcher.onTransfer(serviceUuid, data, charUuid);
    }
}
