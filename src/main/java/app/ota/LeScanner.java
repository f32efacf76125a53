/*
 * Singleton legacy BLE scanner used for the OTA reconnect. UpgradeCallback sets its handler,
 * adapter and listener, clears foundDevices and starts the scan, and onLeScan reports each device
 * once. stopScan cancels everything queued on the handler, including the 15-second StopScanTask,
 * stops the scan when permitted and tells the listener.
 */
package app.ota;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import et.AppContextHolder;
import logging.Logger2;

import java.util.ArrayList;

public final class LeScanner implements BluetoothAdapter.LeScanCallback
{
    public static final class InstanceHolder {
        public static final LeScanner instance;

        static {
            instance = new LeScanner();
        }
    }

    public interface ScanListener
    {
        public void onDeviceFound(final BluetoothDevice device);

        public void onScanStopped();

        public void onScanStarted();
    }

    public BluetoothAdapter adapter;
    public ScanListener listener;
    public Handler handler;
    public ArrayList<BluetoothDevice> foundDevices;

    public LeScanner() {
        this.listener = null;
        this.handler = null;
        this.foundDevices = new ArrayList<>();
    }

    public final void stopScan() {
        // handler must be set before this call. The null argument removes every pending callback
        // and message on it.
        handler.removeCallbacksAndMessages(null);
        final Context context = AppContextHolder.sApplication;
        boolean shouldSkipCheck = true;
        // From Android 12 (API S), stopping a scan needs BLUETOOTH_SCAN. Without it the adapter is
        // not called and only an error is logged, but onScanStopped still fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != 0) {
            shouldSkipCheck = false;
        }
        if (shouldSkipCheck) {
            if (adapter != null) {
                adapter.stopLeScan((BluetoothAdapter.LeScanCallback)this);
            }
        }
        else {
            Logger2.error("HBand not have Bluetooth scan permission, you need give it permission!");
        }
        if (listener != null) {
            listener.onScanStopped();
        }
    }

    @Override
    public final void onLeScan(final BluetoothDevice bluetoothDevice, final int n, final byte[] array) {
        // Devices are deduplicated with BluetoothDevice.equals, so repeated advertisements give
        // one onDeviceFound per scan. The list is cleared before each scan.
        if (!foundDevices.contains(bluetoothDevice)) {
            foundDevices.add(bluetoothDevice);
            if (listener != null) {
                listener.onDeviceFound(bluetoothDevice);
            }
        }
    }
}
