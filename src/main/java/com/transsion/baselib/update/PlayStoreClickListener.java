/*
 * Handles a click on the update dialog. It dismisses and clears the dialog shared through
 * UpdateUtil, reports the click with a "button"="update" bundle, and opens the Play Store page for
 * this context's package. The button index is ignored, so every button takes the same path.
 */
package com.transsion.baselib.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.caltenex.ble.lordanix.dfu.a_2;
import com.google.android.gms.internal.clearcut.BundleHashHelpers;
import com.transsion.baselib.utils.AthenaSender;
import com.transsion.baselib.utils.BaseLibLogger;
import com.transsion.baselib.utils.TagLogger;

public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public PlayStoreClickListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        // The dialog is a shared static. It is nulled after dismissal so the field no longer
        // references the closed dialog.
        Dialog updateDialog = UpdateUtil.upgradeDialog;
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        UpdateUtil.upgradeDialog = null;
        Bundle bundle = BundleHashHelpers.bundleOf("button", "update");
        BaseLibLogger.INSTANCE.log("sendAthenaData:wl_update_cl");
        // The click is only reported once an app id has been set
        Number appId = AthenaSender.athenaDeviceType;
        if (appId != null) {
            a_2.c("wl_update_cl", appId.intValue(), bundle);
        }
        try {
            // Builds the store URL from the package name; for example, com.example gives
            // ".../details?id=com.example". If no app can handle the intent, the exception is only
            // logged and the click has no further effect.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            TagLogger logger = BaseLibLogger.INSTANCE;
            Log.e(logger.tag, "google play activity not found ");
        }
    }
}
