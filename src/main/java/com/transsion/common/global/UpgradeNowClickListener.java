/*
 * Handles the upgrade-now button of a dialog. It dismisses the dialog, logs and reports a tracking
 * event, and then opens the Play Store details page for the app's own package through the stored
 * context.
 */
package com.transsion.common.global;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.transsion.baselib.utils.AthenaSender;
import com.transsion.baselib.utils.BaseLibLogger;
import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;

import tracking.event.EventTracker;

import org.jetbrains.annotations.NotNull;

public final class UpgradeNowClickListener implements OnDialogButtonClickListener {
    public final Context context;

    public UpgradeNowClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onButtonClick(@NotNull final androidx.appcompat.app.AlertDialog alertDialog) {
        final Context ctx = context;

        // The dismiss comes first, so the dialog closes even if reporting or the store launch
        // fails.
        alertDialog.dismiss();

        BaseLibLogger.INSTANCE.log("sendAthenaData:health_upgrade_pop_ups_upgrade_now_cl");

        Number number = AthenaSender.athenaDeviceType;
        // The event is reported only when a device type has been set. With a null type the report
        // is skipped, but the store page still opens.
        if (number != null) {
            int type = number.intValue();
            new EventTracker("health_upgrade_pop_ups_upgrade_now_cl", type).report();
        }

        try {
            Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + ctx.getPackageName())
            );
            ctx.startActivity(intent);
        } catch (final ActivityNotFoundException err) {
            LogUtil.INSTANCE.logError("google play activity not found ");
        }
    }
}
