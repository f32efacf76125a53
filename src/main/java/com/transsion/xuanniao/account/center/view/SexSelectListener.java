/*
 * Handles a pick in the gender list. It dismisses the dialog, maps the position to a gender code,
 * stores the code and sends a tracking event, then asks the presenter to change gender only when
 * the code differs from originalIndex and a callback is set.
 */
package com.transsion.xuanniao.account.center.view;

import android.content.DialogInterface;

import androidx.work.impl.model.AccountTrackerEvent;

import app.analytics.PalmIdTracker;

public final class SexSelectListener implements DialogInterface.OnClickListener {
    public final SexSelectDialog holder;
    public final int originalIndex;

    public SexSelectListener(SexSelectDialog sexSelectDialog, int originalIndex) {
        this.holder = sexSelectDialog;
        this.originalIndex = originalIndex;
    }

    public final void onClick(DialogInterface dialogInterface, int position) {
        dialogInterface.dismiss();
        // Maps positions 0, 1 and 2 to codes 1, 2 and 0.
        int sex = (position + 1) % 3;
        SexSelectDialog sexSelectDialog = this.holder;
        sexSelectDialog.selectedSex = sex;
        AccountTrackerEvent.send(PalmIdTracker.getInstance(sexSelectDialog.activity), "button", "confirm", "modify_sexual_cl");
        int selectedSex = sexSelectDialog.selectedSex;
        if (selectedSex != this.originalIndex) {
            SexSelectDialog.SexSelectCallback sexSelectCallback = sexSelectDialog.callback;
            if (sexSelectCallback != null) {
                sexSelectDialog.activity.presenter.modifyGender(selectedSex);
            }
        }
    }
}
