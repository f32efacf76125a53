/*
 * Negative-button handler for the account ID dialog whose only action is sending a "cancel"
 * tracking event under the modify_id_cl key.
 */
package com.transsion.xuanniao.account.center.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.work.impl.model.AccountTrackerEvent;

import app.analytics.PalmIdTracker;

public final class AccountIdCancelListener implements DialogInterface.OnClickListener {
    /**
     * Kept so the tracker instance can be fetched when the button is clicked.
     */
    public final Context context;

    public AccountIdCancelListener(Context context) {
        this.context = context;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        AccountTrackerEvent.send(PalmIdTracker.getInstance(this.context), "button", "cancel", "modify_id_cl");
    }
}
