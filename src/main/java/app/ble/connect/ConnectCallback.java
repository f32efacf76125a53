/*
 * Reacts to GATT events for the main connect flow. On a disconnect it stops notifications and
 * reports code 13 to BleConnectionHub, and on a failure it maps the exception code to a hub
 * disconnect code. On a device update it finds the device's BluetoothGatt through the gateway's
 * pool, collects the notify-capable characteristics of all services, and schedules
 * NotifyEnableTask on the hub's notifyHandler. Each path that ends the attempt goes through
 * BleConnectionHub.disconnectWithCode, and the empty-service and no-notify cases close the gateway
 * first.
 */
package app.ble.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Message;

import androidx.datastore.core.okio.BluetoothSdkLog;
import gateway.BleGateway;
import app.bluetooth.BluetoothPool;
import ble.callback2.GattCallback;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接主流程的 GattCallback
 */
public final class ConnectCallback extends GattCallback {

    @Override
    public final void onConnectResult(boolean isActiveDisconnected, Device device, int status) {
        BluetoothSdkLog.info("BluetoothSDK disconnected:" + device.getName());
        BluetoothSdkLog.info("isActiveDisConnected:" + isActiveDisconnected);
        BluetoothSdkLog.info("status:" + status);
        // Notifications are stopped before the hub tears the connection down, whichever side
        // caused the disconnect; isActiveDisconnected and status are only logged.
        device.stopNotify();
        BleConnectionHub.disconnectWithCode(13);
    }

    @Override
    public final void onDeviceUpdate(Device device) {
        BleGateway gateway = BleConnectionHub.gateway;
        BluetoothPool pool = gateway.bluetoothBox;
        List<BluetoothGattService> gattServices = null;
        Bluetooth bluetooth = null;
        // The pool, the Bluetooth entry and its gatt may each be missing. If any of them is null,
        // gattServices stays null and the method returns without closing the gateway or reporting
        // anything.
        if (pool != null) {
            bluetooth = pool.get(device);
        }
        BluetoothGatt gatt = null;
        if (bluetooth != null) {
            gatt = bluetooth.gatt;
        }
        if (gatt != null) {
            gattServices = gatt.getServices();
        }
        if (gattServices == null) {
            return;
        }
        // An empty service list ends the attempt: the gateway is closed and code 502 is reported,
        // while the null case above does nothing.
        if (gattServices.size() == 0) {
            gateway.close();
            BleConnectionHub.disconnectWithCode(502);
        } else {
            // 收集所有支持 notify 的特征（按 UUID 去重）
            ArrayList<BluetoothGattCharacteristic> allCharacteristics = new ArrayList();
            for (int i = 0; i < gattServices.size(); i++) {
                BluetoothGattService service = gattServices.get(i);
                String serviceUuid = service.getUuid().toString();
                serviceUuid.equals("00006006-0000-1000-8000-00805f9b34fb");
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (int j = 0; j < characteristics.size(); j++) {
                    BluetoothGattCharacteristic characteristic = characteristics.get(j);
                    String charUuid = characteristic.getUuid().toString();
                    final int properties = characteristic.getProperties();
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        boolean duplicate = false;
                        // Duplicates are found by comparing UUID strings without regard to case. A
                        // characteristic listed under two services is kept once, from the first
                        // service that lists it, and the scan goes on after a match.
                        for (int k = 0; k < allCharacteristics.size(); k++) {
                            if (allCharacteristics.get(k).getUuid().toString().equalsIgnoreCase(charUuid)) {
                                duplicate = true;
                            }
                        }
                        if (!duplicate) {
                            allCharacteristics.add(characteristic);
                        }
                    }
                }
            }

            if (allCharacteristics.size() == 0) {
                BleConnectionHub.gateway.close();
                BleConnectionHub.disconnectWithCode(505);
            } else {
                // Both posts go to the same handler: message 10031 is delivered 20000 ms later,
                // and NotifyEnableTask runs after 100 ms with the collected list.
                Message msg = BleConnectionHub.notifyHandler.obtainMessage();
                msg.what = 10031;
                BleConnectionHub.notifyHandler.sendMessageDelayed(msg, 20000);
                BleConnectionHub.notifyHandler.postDelayed(new NotifyEnableTask(device, allCharacteristics), 100);
            }

        }
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onError(Device device, BleException bleException) {
        BluetoothSdkLog.debug("连接失败：" + device.getName() + ", " + bleException.toString());
        // Maps exception code 100 to 20, 101 to 101, 103 to 9 and 99 to 22; any other code becomes
        // 500. For example, exception code 103 disconnects with code 9.
        int code = bleException.getCode() == 100 ? 20 : (bleException.getCode() == 101 ? 101 : (bleException.getCode() == 103 ? 9 : (bleException.getCode() == 99 ? 22 : 500)));
        BleConnectionHub.disconnectWithCode(code);
    }
}
