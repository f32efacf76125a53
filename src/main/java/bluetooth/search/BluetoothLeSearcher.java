/*
 * BLE searcher that scans for two service UUIDs and passes each result that has a scan record to
 * the subscriber's listener as a SearchResult. start runs the base start, then builds fresh
 * filters and settings and starts the scan on the adapter's current scanner. stop and cancel halt
 * it with the same scanCallback instance, which Android needs to match the running scan, and then
 * defer to the base class. The adapter comes from BluetoothAdapters in the constructor.
 */
package bluetooth.search;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import com.inuker.bluetooth.library.search.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import annotation.Keep;
import et.AppContextHolder;
import search.DeviceSearchListener;
import searcher.CallbackSubscriber;
import task.SearchTask;
import util.BluetoothAdapters;
import util.ErrorLogger;

public final class BluetoothLeSearcher extends CallbackSubscriber {

    /**
     * Filters and builders are rebuilt on every start, so nothing carries over from an earlier
     * start.
     */
    public ArrayList<ScanFilter> filters;
    public ScanFilter.Builder filterBuilder;
    public ScanSettings.Builder settingsBuilder;

    /**
     * Captured once at construction; the scan methods fetch the scanner from the adapter again
     * instead.
     */
    public final BluetoothLeScanner scanner;
    public final ScanCallback scanCallback;

    @Keep
    @Override
    public void stop() {
        // There is no null check here, so a missing scanner or any other failure is logged and
        // super.stop still runs.
        try {
            Log.e("BluetoothLESearcher", "stopScanBluetooth-------------> 版本>=26 搜索停止");
            ((BluetoothAdapter) this.adapter).getBluetoothLeScanner().stopScan(this.scanCallback);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
        super.stop();
    }

    @Keep
    @Override
    public void cancel() {
        Log.e("BluetoothLESearcher", "cancelScanBluetooth-------------> 版本>=26 搜索停止");
        BluetoothLeScanner current = ((BluetoothAdapter) this.adapter).getBluetoothLeScanner();
        if (current != null) {
            current.stopScan(this.scanCallback);
        }
        super.cancel();
    }

    @Keep
    @Override
    public void start(SearchTask.SearchRequest request) {
        super.start(request);
        startScanDevice();
    }

    private BluetoothLeScanner startScanDevice() {
        Log.e("BluetoothLESearcher", "startScanDevice-------------> 版本>=26 开始搜索");
        StringBuilder builder = new StringBuilder("开始搜索设备-------------> 当前进程名 = ");
        Context context = AppContextHolder.sApplication;
        int myPid = android.os.Process.myPid();
        // Finds this process's name by pid, and processName stays null if nothing matches; it is
        // used only in the log line.
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) context.getSystemService("activity"))
                .getRunningAppProcesses().iterator();
        // 查找当前进程的进程名
        String processName;
        while (true) {
            if (!iterator.hasNext()) {
                processName = null;
                break;
            }
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            if (info.pid == myPid) {
                processName = info.processName;
                break;
            }
        }
        Log.e("BluetoothLESearcher", builder.append(processName).toString());
        BluetoothLeScanner scanner = ((BluetoothAdapter) this.adapter).getBluetoothLeScanner();
        this.filters = new ArrayList<>();
        this.filterBuilder = new ScanFilter.Builder();
        ParcelUuid parcelUuidMask = ParcelUuid.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF");
        // Both calls set the same UUID; an all-ones mask and no mask both demand an exact match.
        this.filterBuilder.setServiceUuid(serviceUuid, parcelUuidMask);
        this.filterBuilder.setServiceUuid(serviceUuid);
        this.filters.add(filterBuilder.build());
        // A result that matches either filter is reported.
        ScanFilter filterV2 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000ffff-0000-1000-8000-00805f9bfffb")).build();
        this.filters.add(filterV2);
        ArrayList filters = this.filters;
        this.settingsBuilder = new ScanSettings.Builder();

        // The values 2, 1 and 1 are SCAN_MODE_LOW_LATENCY, MATCH_MODE_AGGRESSIVE and
        // CALLBACK_TYPE_ALL_MATCHES, and setLegacy(true) limits results to legacy advertisements.
        this.settingsBuilder.setScanMode(2);
        this.settingsBuilder.setMatchMode(1);
        this.settingsBuilder.setCallbackType(1);
        this.settingsBuilder.setLegacy(true);

        // The scan runs with the ScanSettings configured above.
        ScanSettings scanSettings = this.settingsBuilder.build();
        scanner.startScan(filters, scanSettings, this.scanCallback);
        return scanner;
    }

    public final ParcelUuid serviceUuid;

    public BluetoothLeSearcher() {
        new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                SearchResult result =
                        new SearchResult(device, rssi, scanRecord);
                DeviceSearchListener listener =
                        (DeviceSearchListener) ((CallbackSubscriber)BluetoothLeSearcher.this).listener;
                if (listener != null) {
                    listener.onDeviceFounded(result);
                }
            }
        };

        // serviceUuid is read by startScanDevice for the first filter.
        this.serviceUuid = ParcelUuid.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
        this.scanCallback = (ScanCallback) new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // Batch results are only logged, never passed to the listener.
                super.onBatchScanResults(results);
                Log.e("BluetoothLESearcher", "onBatchScanResults-------------> results = " + results);
                Iterator iterator = results.iterator();
                while (iterator.hasNext()) {
                    ScanResult result = (ScanResult) iterator.next();
                    BluetoothDevice d = result.getDevice();
                    Log.e("BluetoothLESearcher", d.getName() + " ---- " + d.getAddress());
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                androidx.recyclerview.widget.ErrorCodeLog.log("onScanFailed-------------> errorCode = ", errorCode, "BluetoothLESearcher");
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                Log.e("BluetoothLESearcher", "onScanResult-------------> results = " + result);
                // Results without a scan record are dropped; the rest are wrapped with the raw
                // record bytes and passed on if a listener is set.
                if (result.getScanRecord() != null) {
                    SearchResult r = new SearchResult(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                    DeviceSearchListener listener = (DeviceSearchListener) BluetoothLeSearcher.this.listener;
                    if (listener != null) {
                        listener.onDeviceFounded(r);
                    }
                }
            }
        };

        // The adapter must be set before the next line reads its scanner.
        this.adapter = BluetoothAdapters.getAdapter();
        this.scanner = ((BluetoothAdapter) this.adapter).getBluetoothLeScanner();
    }

    public static final class BleSearcherHolder {
        /**
         * Holder idiom: the searcher is built on first use of INSTANCE.
         */
        public static final BluetoothLeSearcher INSTANCE = new BluetoothLeSearcher();
    }
}
