/*
 * Handles the not-now button of the device update dialog with the same effect as cancel: dismiss
 * the dialog and ignore the update, but only while the fragment is added.
 */
package com.transsion.module.device.view.fragment;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class ConnectedUpdateNotNowListener implements OnDialogButtonClickListener {
    public final DeviceConnectedFragment fragment;

    public ConnectedUpdateNotNowListener(DeviceConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        DeviceConnectedFragment frg = fragment;
        // When detached, it logs and returns without dismissing the dialog.
        if (!frg.isAdded()) {
            LogUtil.INSTANCE.logWarn("DeviceConnectedFragment, showDeviceUpdateDialog()-notNow is not attached to a activity!!!");
            return;
        }
        dialog.dismiss();
        frg.getViewModel().ignoreUpdate();
    }
}
