/*
 * Records a tracker event when the autograph edit is cancelled. It sends "button", "cancel" and
 * "modify_autograph_cl" through the PalmIdTracker for the stored activity, and ignores which
 * button was pressed.
 */
package app.account.ui;

import android.content.DialogInterface;

import app.analytics.PalmIdTracker;
import base.BaseActivity;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;

public final class CancelAutographListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public CancelAutographListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        androidx.work.impl.model.AccountTrackerEvent.send(PalmIdTracker.getInstance(activity), "button", "cancel", "modify_autograph_cl");
    }
}
