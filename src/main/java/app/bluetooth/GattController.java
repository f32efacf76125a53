package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ble.callback2.ResultCallback;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;
import com.prisavan.sdk.bluetoothsdk.core.exception.OtherException;

/**
 * One request on a watch's GATT link. Its handler runs on the main looper; message 97 carries the
 * pending ResultCallback and fails it when the request times out.
 */
public final class GattController {
    public static final int MSG_REQUEST_TIMEOUT = 97;

    public final Bluetooth bluetooth;
    public final BluetoothGatt gatt;
    public final Handler handler;

    public GattController(final Bluetooth bluetooth) {
        this.bluetooth = bluetooth;
        this.gatt = bluetooth.gatt;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_REQUEST_TIMEOUT && msg.obj instanceof ResultCallback) {
                    synchronized (bluetooth) {
                        if (bluetooth.requestCallback == msg.obj) {
                            bluetooth.requestCallback = null;
                        }
                    }
                    ((ResultCallback) msg.obj).onError(new OtherException("Timeout"));
                }
            }
        };
    }
}
