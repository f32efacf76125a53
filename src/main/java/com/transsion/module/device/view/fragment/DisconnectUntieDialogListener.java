/*
 * Handles the untie confirmation in the disconnect fragment: it closes the dialog and then passes
 * the stored device client to the fragment's untieDevice.
 */
package com.transsion.module.device.view.fragment;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;
import com.transsion.spi.devicemanager.device.HealthDeviceClient;

public final class DisconnectUntieDialogListener implements OnDialogButtonClickListener {
    /**
     * Both fields are set once by the constructor and read again on each click.
     */
    public final DeviceDisconnectFragment fragment;
    public final HealthDeviceClient client;

    public DisconnectUntieDialogListener(DeviceDisconnectFragment fragment, HealthDeviceClient client) {
        this.fragment = fragment;
        this.client = client;
    }

    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        // The dialog closes before the fragment unbinds the client in its lifecycle scope.
        fragment.untieDevice(client);
    }
}
