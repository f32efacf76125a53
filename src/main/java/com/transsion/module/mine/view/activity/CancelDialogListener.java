/*
 * Handles a dialog's cancel button for MessageSettingsActivity. It closes the dialog and clears
 * the dismiss listener on the activity's dialog builder when one exists. It then turns messages
 * off through the view model and unchecks both the button and the view model's switchChecked
 * value, so the two agree.
 */
package com.transsion.module.mine.view.activity;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import annotation.NonNull;
import com.transsion.common.view.CurrencyDialog;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class CancelDialogListener implements OnDialogButtonClickListener {
    public final MessageSettingsActivity activity;
    public final CompoundButton button;

    public CancelDialogListener(CompoundButton button, MessageSettingsActivity activity) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onButtonClick(@NonNull AlertDialog dialog) {
        dialog.dismiss();
        CurrencyDialog.Builder builder = activity.dialogCallback;
        if (builder != null) {
            builder.dialog.setMOnDismissListener(null);
        }
        activity.getViewModel().setMessageEnabled(false);
        button.setChecked(false);
        activity.getViewModel().switchChecked.setValue(false);
    }
}
