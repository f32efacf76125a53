/*
 * Handles a dialog button by closing the dialog and opening the system app-details settings screen
 * for this app, using the disconnect fragment's context both to build the package URI and to start
 * the activity.
 */
package com.transsion.module.device.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class AppDetailsSettingsListener implements OnDialogButtonClickListener {
    public final DeviceDisconnectFragment fragment;

    public AppDetailsSettingsListener(DeviceDisconnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Fragment ctx = fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached to a
        // context.
        i.setData(Uri.parse("package:" + ctx.requireContext().getPackageName()));
        ctx.requireContext().startActivity(i);
    }
}
