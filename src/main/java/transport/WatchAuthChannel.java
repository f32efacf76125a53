package transport;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.evmero.protocol.VPOperateManager;

import java.util.UUID;

/**
 * The JieLi data channel of the connected watch: RCSP and OTA bytes are written to its write
 * characteristic over the watch's GATT link. With no link the bytes are dropped.
 */
public final class WatchAuthChannel {
    public static final String TAG = WatchAuthChannel.class.getSimpleName() + "-杰理-";
    public static final UUID SERVICE_UUID = UUID.fromString("0000ae00-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE_UUID = UUID.fromString("0000ae01-0000-1000-8000-00805F9B34FB");

    public static final class InstanceHolder {
        public static final WatchAuthChannel INSTANCE = new WatchAuthChannel();
    }

    @SuppressWarnings("MissingPermission")
    public void sendData(byte[] data) {
        BluetoothGatt gatt = VPOperateManager.getInstance().getCurrentConnectGatt();
        BluetoothGattService service = gatt == null ? null : gatt.getService(SERVICE_UUID);
        BluetoothGattCharacteristic character = service == null ? null : service.getCharacteristic(WRITE_UUID);
        if (character == null) {
            Log.e(TAG, "sendData: no JieLi channel, data dropped");
            return;
        }
        character.setValue(data);
        gatt.writeCharacteristic(character);
    }
}
