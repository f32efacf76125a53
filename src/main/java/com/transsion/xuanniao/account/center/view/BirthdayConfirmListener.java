/*
 * Positive-button handler for the birthday dialog: it sends a confirm tracking event if the
 * context is still reachable, then, when a callback is set, sends the dialog's stored birthday to
 * the presenter.
 */
package com.transsion.xuanniao.account.center.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.work.impl.model.AccountTrackerEvent;

import java.lang.ref.WeakReference;

import app.analytics.PalmIdTracker;

public final class BirthdayConfirmListener implements DialogInterface.OnClickListener {
    public final BirthdayDialog holder;
    /**
     * A weak reference, so it does not keep the context from being collected; a cleared reference
     * skips only the tracking, and the birthday update still runs.
     */
    public final WeakReference contextRef;

    public BirthdayConfirmListener(BirthdayDialog birthdayDialog, WeakReference weakReference) {
        this.holder = birthdayDialog;
        this.contextRef = weakReference;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.contextRef.get() != null) {
            AccountTrackerEvent.send(PalmIdTracker.getInstance((Context) this.contextRef.get()), "button", "confirm", "modify_birthday_cl");
        }
        BirthdayDialog birthdayDialog = this.holder;
        if (birthdayDialog.callback != null) {
            birthdayDialog.activity.presenter.modifyBirthday(birthdayDialog.birthday);
        }
    }
}
