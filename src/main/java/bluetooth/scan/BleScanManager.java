/*
 * Singleton that runs a BLE scan and feeds each newly seen address, as a Device, into an inner
 * BaseBleScanner. scanCallback drops repeat addresses and builds the Device on the main thread.
 * stopScan stops the platform scanner, sets the state to idle and drops the listener's pending
 * posts, then queues delivery of the collected list.
 */
package bluetooth.scan;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.model.ScanState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import annotation.Keep;
import annotation.KeepMember;
import gateway.BleGateway;

/*
 蓝牙扫描类
 */
@Keep
public final class BleScanManager {
    public ScanState state = ScanState.STATE_IDLE;

    /**
     * Keyed by address; stopScan leaves the entries in place, so an address seen once is not
     * reported again here.
     */
    public final HashMap<String, ScanResult> scannedDevices = new HashMap<>();

    public final BaseBleScanner listener = new BaseBleScanner() {

        @Override
        public void onScanStart() {
        }

        @Override
        public void onScanResults(ArrayList<Device> results) {
        }

        @Override
        public void onDeviceAdded(Device device) {
            // reportDevice posts onDeviceAdded again for a new device, and that second pass finds
            // the device already listed and stops.
            this.reportDevice(device);
        }
    };


    @KeepMember
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> scanResult) {}

        @Override
        public void onScanFailed(int errorCode) {
            androidx.recyclerview.widget.ErrorCodeLog.log("onScanFailed: ", errorCode, "Scanner");
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult scanResult) {
            try {
                if (scanResult.getDevice() == null) {
                    return;
                }
                if (scanResult.getDevice().getAddress() == null) {
                    return;
                }
                if (scannedDevices.containsKey(scanResult.getDevice().getAddress())) {
                    return;
                }
                scannedDevices.put(scanResult.getDevice().getAddress(), scanResult);
                // This is a separate handler, so removeCallbacksAndMessages in stopScan does not
                // cancel these posts.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        Device scanDevice = new Device(scanResult.getDevice(),
                                scanResult.getRssi(),
                                scanResult.getScanRecord(),
                                scanResult.getTimestampNanos());
                        listener.onDeviceAdded(scanDevice);
                    }
                });
            } catch (Exception e) {
                return;
            }
        }
    };

    @KeepMember
    public final synchronized void stopScan() {

        BluetoothLeScanner scanner = BleGateway.AdapterHolder.INSTANCE.adapter
                .getBluetoothLeScanner();
        // getBluetoothLeScanner returns null while Bluetooth is off, and then there is no scan to
        // stop.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }

        this.state = ScanState.STATE_IDLE;

        if (listener != null) {
            listener.scanning = false;
            Handler handler = listener.handler;
            if (handler != null) {
                // Pending posts on the listener's handler are dropped before ResultsDeliverer is
                // queued, so those earlier callbacks do not run.
                handler.removeCallbacksAndMessages(null);
            }
            listener.handler.post(new ResultsDeliverer(listener));
        }
    }

    public static final class BleScannerHolder {
        /**
         * Holder idiom: the manager is created on first use of INSTANCE.
         */
        public static final BleScanManager INSTANCE = new BleScanManager();
    }
}
