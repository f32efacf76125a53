/*
 * Handles a button on the scan fragment's disconnected dialog: it dismisses the dialog, then
 * launches a coroutine in the fragment's lifecycle scope that runs the generated click body with
 * both device clients and the fragment.
 */
package com.transsion.module.device.view.fragment;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;
import com.transsion.spi.devicemanager.device.HealthDeviceClient;

public final class DisconnectedScanDialogListener implements OnDialogButtonClickListener {
    public final DeviceScanDialogFragment fragment;
    public final HealthDeviceClient secondClient;
    public final HealthDeviceClient client;

    /**
     * Parameter order is fragment, client, client2; client2 is stored as secondClient and reaches
     * the coroutine body after the fragment argument.
     */
    public DisconnectedScanDialogListener(DeviceScanDialogFragment fragment, HealthDeviceClient client, HealthDeviceClient client2) {
        this.fragment = fragment;
        this.secondClient = client2;
        this.client = client;
    }

    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        // Bound to the lifecycle scope, the coroutine is cancelled once the fragment's lifecycle
        // is destroyed.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DeviceScanDialogFragment$showDisconnectedDialog$1$onClick$1(
                        client, fragment, secondClient, null
                )
        );
    }
}
