/*
 * Handles a dialog button by dismissing the dialog and opening this app's store details page
 * through an ACTION_VIEW intent whose URI ends with the hosting activity's package name.
 */
package com.transsion.module.device.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.annotation3.NonNull2;

import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class GooglePlayOpenListener implements OnDialogButtonClickListener {
    public final DeviceFragment fragment;

    public GooglePlayOpenListener(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        Fragment ctx = fragment;
        dialog.dismiss();
        // If no installed activity can handle the URI, the ActivityNotFoundException is caught and
        // logged, so the click ends quietly with the dialog already closed.
        try {
            ctx.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + ctx.requireActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            LogUtil.INSTANCE.logError("google play activity not found ");
        }
    }
}
