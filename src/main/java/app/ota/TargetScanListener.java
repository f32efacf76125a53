/*
 * Scan listener for one target address during the reconnect. onScanStarted clears
 * controller.deviceFound. onDeviceFound compares addresses, and on a match it stops the scan,
 * creates bleClient if needed, connects with a GattServiceCallback and sets the connecting flag.
 * onScanStopped only logs, noting when the target was not seen.
 */
package app.ota;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.camera.camera2.internal.JoinedLog;

import et.AppContextHolder;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import logutil.LogHelper;

public final class TargetScanListener implements LeScanner.ScanListener
{
    public final OtaController controller;
    public final String targetAddress;

    public TargetScanListener(final OtaController controller, final String targetAddress) {
        this.controller = controller;
        this.targetAddress = targetAddress;
    }

    @Override
    public final void onScanStopped() {
        boolean b = OtaController.otaInProgress;
        final StringBuilder sb = new StringBuilder("-onStopScan- 【搜索并连接DFULang设备】 dfuLangAddress = ");
        LogHelper.appendAndLog(sb, targetAddress, "i");
        // A false deviceFound means the scan ended without a match. Only a log line follows; no
        // connection attempt is made here.
        if (!controller.deviceFound) {
            JoinedLog.debug("#######################没有搜索到设备直接连接设备 dfuLangAddress = ", targetAddress, "i");
        }
    }

    @Override
    public final void onScanStarted() {
        controller.deviceFound = false;
        final boolean otaInProgress = OtaController.otaInProgress;
        LogHelper.appendAndLog(new StringBuilder("-onStartScan- 【搜索并连接DFULang设备】 dfuLangAddress = "), targetAddress, "i");
    }

    @Override
    public final void onDeviceFound(final BluetoothDevice bluetoothDevice) {
        final String s = "device [name = " + bluetoothDevice.getName() + " , address = " + bluetoothDevice.getAddress() + "]";
        final boolean otaInProgress = OtaController.otaInProgress;
        Log.d("i", "-onDeviceFound- 【搜索并连接DFULang设备】 " + s);
        // Exact string equality, so the address case must match the one derived in
        // UpgradeCallback.
        if (bluetoothDevice.getAddress().equals(targetAddress)) {
            final OtaController otaController = controller;
            otaController.deviceFound = true;
            // Stopping first also cancels the pending StopScanTask, and onScanStopped then sees
            // deviceFound already true.
            LeScanner.InstanceHolder.instance.stopScan();

            final BleConnectOptions.Builder builder = new BleConnectOptions.Builder();
            builder.a = 3;
            builder.c = 30000;
            builder.b = 3;
            builder.d = 20000;
            final BleConnectOptions options = new BleConnectOptions(builder);
            // The client is created once with the application context and reused by later
            // reconnects and by ConnectResultCallback.
            if (otaController.bleClient == null) {
                otaController.bleClient = new BluetoothClient(AppContextHolder.sApplication);
            }
            otaController.bleClient.connect(targetAddress, options, new GattServiceCallback(otaController, this.targetAddress));
            // connecting is set as soon as connect is issued, before its result arrives.
            OtaController.connecting = true;
            Log.d("i", "===杰理OTA,找到设备重连===");
        }
    }
}
