/*
 * Dialog button on the scan screen that dismisses the dialog and starts the activity's
 * Bluetooth-opening coroutine body on the IO dispatcher.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class OpenBluetoothDialogListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public OpenBluetoothDialogListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        String[] permissions = DeviceScanActivity.requiredPermissions;
        DeviceScanActivity deviceScanActivity = this.activity;
        // A new scope on Dispatchers.IO per click keeps the work off the main thread; it is
        // independent of the activity lifecycle, so it can keep running after the screen is
        // finished.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DeviceScanActivity$openBluetooth$1(deviceScanActivity, null));
    }
}
