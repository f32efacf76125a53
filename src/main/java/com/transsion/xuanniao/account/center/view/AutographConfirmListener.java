/*
 * Confirm-button handler for the signature editor: it dismisses the dialog if it is showing, sends
 * a confirm tracking event and, when a callback is set, passes the input text to the presenter's
 * modifySignature.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.Dialog;
import android.view.View;

import androidx.work.impl.model.AccountTrackerEvent;

import app.analytics.PalmIdTracker;
import base.BaseActivity;

public final class AutographConfirmListener implements View.OnClickListener {
    /**
     * Used only as the context for the tracker.
     */
    public final BaseActivity activity;
    public final AutographEditDialog holder;

    public AutographConfirmListener(AutographEditDialog autographEditDialog, PersonInfoActivity personInfoActivity) {
        this.holder = autographEditDialog;
        this.activity = personInfoActivity;
    }

    public final void onClick(View view) {
        AutographEditDialog autographEditDialog = this.holder;
        Dialog dialog = autographEditDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            autographEditDialog.dialog.dismiss();
        }
        AccountTrackerEvent.send(PalmIdTracker.getInstance(this.activity), "button", "confirm", "modify_autograph_cl");
        // The callback only acts as a switch; the presenter is reached through the dialog's
        // activity field, not through the callback.
        AutographEditDialog.AutographEditCallback autographEditCallback = autographEditDialog.callback;
        if (autographEditCallback != null) {
            String obj = autographEditDialog.autographInput.getText().toString();
            autographEditDialog.activity.presenter.modifySignature(obj);
        }
    }
}
