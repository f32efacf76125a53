/*
 * Records the "modify_sexual_cl" cancel event through the PalmIdTracker of the activity owned by
 * the SexSelectDialog.
 */
package app.account.ui;

import android.content.DialogInterface;

import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.center.view.SexSelectDialog;

public final class CancelSexualListener implements DialogInterface.OnClickListener {

    public final SexSelectDialog owner;

    public CancelSexualListener(SexSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        androidx.work.impl.model.AccountTrackerEvent.send(PalmIdTracker.getInstance(owner.activity), "button", "cancel", "modify_sexual_cl");
    }
}
