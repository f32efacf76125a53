package ui;

import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import app.analytics.PalmIdTracker;

/** Records the nickname dialog's cancel as "modify_nickname_cl" while the screen is still there. */
public final class NicknameCancelListener implements DialogInterface.OnClickListener {
    public final WeakReference contextRef;

    public NicknameCancelListener(WeakReference contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (contextRef.get() != null) {
            androidx.work.impl.model.AccountTrackerEvent.send(PalmIdTracker.getInstance((Context) contextRef.get()), "button", "cancel", "modify_nickname_cl");
        }
    }
}
