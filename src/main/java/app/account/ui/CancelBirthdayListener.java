/*
 * Records the "modify_birthday_cl" cancel event through PalmIdTracker, using a context that is
 * held only through a weak reference.
 */
package app.account.ui;

import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import app.analytics.PalmIdTracker;

public final class CancelBirthdayListener implements DialogInterface.OnClickListener {

    public final WeakReference contextRef;

    public CancelBirthdayListener(WeakReference contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The event is skipped when the referenced context has already been cleared, so the
        // listener does not keep the activity alive.
        if (contextRef.get() != null) {
            androidx.work.impl.model.AccountTrackerEvent.send(PalmIdTracker.getInstance((Context) contextRef.get()), "button", "cancel", "modify_birthday_cl");
        }
    }
}
