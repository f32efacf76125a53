package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import callback.ScannerCallback;
import config.ScanConfig;
import util.BluetoothUtils;

import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;

/**
 * ble scanner
 */
public abstract class BleScanner {
    public final BluetoothAdapter bluetoothAdapter;
    public boolean scanning;
    public ScannerCallback scannerCallback;
    public ScannerParams scannerParams;
    public boolean filterFlag;
    public boolean reportFlag;

    /**
     * create scanner with context
     *
     * @param context context
     */
    public BleScanner(Context context) {
        // Flags are read once here. Later changes to ScanConfig do not reach an existing scanner.
        filterFlag = ScanConfig.filterFlag;
        reportFlag = ScanConfig.reportFlag;
        bluetoothAdapter = BluetoothUtils.getAdapter(context);
    }

    /**
     * start scan
     *
     * @param params scan params
     * @return if success return true
     */
    public abstract boolean startScan(ScannerParams params);

    /**
     * stop scan
     *
     * @return if success return true
     */
    public abstract boolean stopScan();

    /**
     * is bluetooth enabled
     *
     * @return is enabled
     */
    public final boolean isBluetoothEnabled() {
        // A null adapter means no Bluetooth, so report disabled rather than throwing.
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }
}
