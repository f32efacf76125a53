/*
 * Receives the events of one OTA run and passes them on to an OtaController.OtaListener. Start and
 * progress are forwarded, and cancel, error and stop reset the controller and delete the firmware
 * file. onNeedReconnect derives the address the device will use next and gives it to the manager's
 * reconnect manager and the listener. It then starts a 15-second LeScanner scan whose
 * TargetScanListener connects when that address appears.
 */
package app.ota;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.camera2.internal.JoinedLog;
import androidx.core.content.ContextCompat;

import et.AppContextHolder;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.jieli.jl_bt_ota.util.FileUtil;
import com.jieli.jl_bt_ota.util.JL_Log;
import logging.Logger2;
import logutil.LogHelper;

import java.io.File;
import java.util.ArrayList;

public final class UpgradeCallback implements IUpgradeCallback
{
    public final OtaController controller;
    public final OtaController.OtaListener listener;
    public final String firmwarePath;

    public UpgradeCallback(OtaController.OtaListener listener, final OtaController controller, final String firmwarePath) {
        this.controller = controller;
        this.listener = listener;
        this.firmwarePath = firmwarePath;
    }

    @Override
    public final void onCancelOTA() {
        // Cancellation reaches the listener as an error with code 153, after the controller is
        // reset.
        BaseError baseError = new BaseError(153, "Ota upgrade is canceled");
        controller.reset();
        listener.onOtaError(baseError);
        FileUtil.deleteFile(new File(firmwarePath));
    }

    @Override
    public final void onError(final BaseError baseError) {
        boolean b = OtaController.otaInProgress;
        Log.e("i", "-otaFirmware- :: onError, baseError = " + baseError);
        // The controller is reset before the listener is notified, so the listener already sees
        // cleared state.
        controller.reset();
        listener.onOtaError(baseError);
        // The deleted file is the extracted .ufw chosen by startOta, not the zip. A null path is
        // skipped.
        if (firmwarePath != null) {
            FileUtil.deleteFile(new File(firmwarePath));
        }
    }

    @Override
    public final void onNeedReconnect(final String s, final boolean b) {
        OtaController.otaInProgress = true;

        controller.targetMac = s;

        // the device comes back in DFU mode under its address with the last byte incremented
        final byte[] addressBytes = BluetoothUtil.addressCovertToByteArray(s);
        // Example: "AA:BB:CC:DD:EE:0F" has last byte 15. Adding 1 gives 16, stored back as 0x10,
        // so the new address ends in ":10".
        final int n = (CHexConver.byteToInt(addressBytes[addressBytes.length - 1]) + 1);
        addressBytes[addressBytes.length - 1] = CHexConver.intToByte(n);

        // The bytes are converted back to colon form. checkBluetoothAddress validates the result
        // before the reconnect manager uses it.
        controller.newMacAddress = BluetoothUtil.hexDataCovetToAddress(addressBytes);
        LogHelper.appendAndLog(new StringBuilder("-onNeedReconnect- 【重新开始连接DFULang 设备】 old mac = ").append(s).append(" , new mac = "),
                controller.newMacAddress, "i");
        final String log_TAG = HBandOtaManager.LOG_TAG;
        final HBandOtaManager instance = HBandOtaManager.InstanceHolder.instance;
        final String newMacAddress = controller.newMacAddress;
        if (BluetoothAdapter.checkBluetoothAddress(newMacAddress)) {
            instance.reconnectManager.setReconnectAddress(newMacAddress);
        }
        // The listener gets the old and new addresses before any scan starts.
        listener.onReconnect(controller.targetMac, controller.newMacAddress);
        final String newMacAddress2 = controller.newMacAddress;
        // Cleared before scanning so a match from an earlier scan does not count; onScanStarted
        // clears it as well.
        controller.deviceFound = false;
        if (BluetoothAdapter.checkBluetoothAddress(newMacAddress2)) {
            instance.reconnectManager.setReconnectAddress(newMacAddress2);
        }
        OtaController.otaInProgress = true;
        JoinedLog.debug("-scanDfuLang2Connected- 【搜索并连接DFULang设备】 dfuLangAddress = ", newMacAddress2, "i");
        // With a null derived address, no scan is started.
        if (newMacAddress2 != null) {
            final LeScanner singleton = LeScanner.InstanceHolder.instance;
            final Context context = AppContextHolder.sApplication;
            // A fresh main-looper handler replaces the scanner's on each reconnect. Both
            // StopScanTask and stopScan's callback removal use this handler.
            final Handler handler = new Handler(Looper.getMainLooper());
            singleton.handler = handler;
            context.getApplicationContext();
            // Without the BLE system feature, a toast is shown.
            if (!context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                Toast.makeText(context, "SORRY!BLE NOT SUPPORTED!", Toast.LENGTH_SHORT).show();
            }
            else {
                final BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService("bluetooth");
                if (bluetoothManager == null || (singleton.adapter = bluetoothManager.getAdapter()) != null) {
                    if (!singleton.adapter.isEnabled()) {
                        Logger2.error("Bluetooth is close");
                    }
                }
                else {
                    Toast.makeText(context, "SORRY!YOU PHONE IS NOT SUPPORTED!", Toast.LENGTH_SHORT).show();
                }
            }
            // The scan listener looks for the derived address.
            singleton.listener = new TargetScanListener(controller, newMacAddress2);
            if (singleton.foundDevices == null) {
                singleton.foundDevices = new ArrayList<>();
            }
            // Cleared so this scan reports every device afresh.
            singleton.foundDevices.clear();
            // The scan stops after 15000 ms through StopScanTask, stopScan and onScanStopped,
            // unless a match stops it first.
            singleton.handler.postDelayed(new StopScanTask(singleton), 15000L);
            boolean canScan = true;
            // This is the same Android 12 BLUETOOTH_SCAN check as in stopScan. Without the
            // permission, only an error is logged, and the queued StopScanTask still runs later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(AppContextHolder.sApplication, "android.permission.BLUETOOTH_SCAN") != 0) {
                canScan = false;
            }
            if (canScan) {
                if (singleton.listener != null) {
                    // onScanStarted runs before startLeScan, so deviceFound is already false when
                    // the first onLeScan result arrives.
                    singleton.listener.onScanStarted();
                }
                Log.e("*********", "开始搜索............");
                singleton.adapter.startLeScan((BluetoothAdapter.LeScanCallback)singleton);
            }
            else {
                Logger2.error("HBand not have Bluetooth scan permission, you need give it permission!");
            }
        }
    }

    /**
     * n is only logged as the type; only the float progress reaches the listener.
     */
    @Override
    public final void onProgress(final int n, final float n2) {
        boolean b = OtaController.otaInProgress;
        Log.d("i", "-otaFirmware- onProgress >>>>>> type = " + n + ", progress = " + n2);
        listener.onProgress(n2);
    }

    @Override
    public final void onStartOTA() {
        boolean b = OtaController.otaInProgress;
        Log.d("i", "-onStartOTA- 开始OTA升级");
        // The shared flag is set before the listener hears that the upgrade has started.
        OtaController.otaInProgress = true;
        listener.onOtaStarted();
    }

    @Override
    public final void onStopOTA() {
        boolean b = OtaController.otaInProgress;
        JL_Log.e("i", "-otaFirmware- :: onStopOTA");
        // Here the listener is notified before the reset, the reverse of the order in onError.
        listener.onOtaStopped();
        controller.reset();
        if (firmwarePath != null) {
            FileUtil.deleteFile(new File(firmwarePath));
        }
    }
}
