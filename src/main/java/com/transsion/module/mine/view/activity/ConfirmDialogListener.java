/*
 * Handles a dialog's confirm button for MessageSettingsActivity. It closes the dialog, checks the
 * button and sets the view model's switchChecked to true. Unlike CancelDialogListener, it does not
 * call setMessageEnabled.
 */
package com.transsion.module.mine.view.activity;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import annotation.NonNull;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class ConfirmDialogListener implements OnDialogButtonClickListener {
    public final CompoundButton button;
    public final MessageSettingsActivity activity;

    public ConfirmDialogListener(CompoundButton button, MessageSettingsActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(@NonNull AlertDialog dialog) {
        dialog.dismiss();
        button.setChecked(true);
        activity.getViewModel().switchChecked.setValue(true);
    }
}
