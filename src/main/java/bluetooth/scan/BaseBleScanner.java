/*
 * Base for scanners that gather devices into a shared list and call their subclass on the main
 * thread. reportDevice feeds addDevice, which drops a device whose BluetoothDevice is already
 * listed and posts onDeviceAdded for a new one. BleScanManager.stopScan clears scanning and later
 * hands the list to onScanResults.
 */
package bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 蓝牙扫描基类，继承此类来实现其他蓝牙扫描类。
 */
public abstract class BaseBleScanner implements BluetoothAdapter.LeScanCallback {
    // 扫描到的蓝牙设备列表
    public final ArrayList<Device> devices = new ArrayList<>();
    /**
     * The handler is bound to the main looper, so every posted callback runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 正在扫描吗？
    public boolean scanning = false;

    public abstract void onScanStart();

    public abstract void onScanResults(ArrayList<Device> results);

    public abstract void onDeviceAdded(Device device);

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null) return;
        if (scanning) {
            throw null;
        }
    }

    public final void reportDevice(final Device device) {
        // onScanStart is posted on every report, not once per scan.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onScanStart();
            }
        });
        if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
            device.getMac();
            throw null;
        }
        addDevice(device);
    }

    /**
     * 添加蓝牙到扫描列表
     *
     * @param device 扫描到的蓝牙设备
     */
    public final synchronized void addDevice(final Device device) {
        // Synchronized so that two concurrent reports of one device cannot both pass the check;
        // equality is on getDevice(), so a repeat with a new RSSI is dropped.
        AtomicBoolean found = new AtomicBoolean(false);
        for (Device item: devices) {
            if (item.getDevice().equals(device.getDevice())) found.set(true);
        }
        if (!found.get()) {
            devices.add(device);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDeviceAdded(device);
                }
            });
        }
    }

}
