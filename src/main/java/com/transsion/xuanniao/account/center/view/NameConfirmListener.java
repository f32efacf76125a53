/*
 * Confirm-button handler for the full-name editor: it dismisses the dialog if it is showing, sends
 * a confirm tracking event and, when a callback is set, passes the typed name to the presenter's
 * modifyFullName.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.work.impl.model.AccountTrackerEvent;

import app.analytics.PalmIdTracker;

public final class NameConfirmListener implements View.OnClickListener {
    public final Context context;
    public final NameEditDialog holder;

    public NameConfirmListener(NameEditDialog nameEditDialog, PersonInfoActivity personInfoActivity) {
        this.holder = nameEditDialog;
        this.context = personInfoActivity;
    }

    public final void onClick(View view) {
        NameEditDialog nameEditDialog = this.holder;
        Dialog pickerDialog = nameEditDialog.dialog;
        if (pickerDialog != null && pickerDialog.isShowing()) {
            nameEditDialog.dialog.dismiss();
        }
        AccountTrackerEvent.send(PalmIdTracker.getInstance(this.context), "button", "confirm", "modify_name_cl");
        NameEditDialog.NameEditCallback nameEditCallback = nameEditDialog.callback;
        // A null callback skips the update, even though the dialog is already closed and the event
        // has been sent.
        if (nameEditCallback != null) {
            String obj = nameEditDialog.nameInput.getText().toString();
            nameEditDialog.activity.presenter.modifyFullName(obj);
        }
    }
}
