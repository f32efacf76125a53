/*
 * Receives legacy BLE scan results and passes each to the handler of the scanner's current
 * callback, or logs that no listener is registered.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import ble.ScanResultHandler;
import callback.ScannerCallback;

import com.google.android.gms.internal.clearcut.BtProfileLog;

public final class LeScanListener implements BluetoothAdapter.LeScanCallback {
    public final LegacyScanner scanner;

    public LeScanListener(LegacyScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // The callback is read afresh on every result, so setting or clearing it on the scanner
        // takes effect at once.
        ScannerCallback callback = scanner.scannerCallback;
        if (callback != null) {
            ((ScanResultHandler) callback.handler).onScanResult(device, rssi, scanRecord);
        } else {
            BtProfileLog.infoWithFlag("no listeners register", scanner.reportFlag);
        }
    }
}
