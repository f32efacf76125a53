/*
 * Records the "modify_name_cl" cancel event through the PalmIdTracker of the stored context,
 * whatever button index the dialog reports.
 */
package app.account.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;

public final class CancelNameListener implements DialogInterface.OnClickListener {
    public final Context context;

    public CancelNameListener(PersonInfoActivity context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        androidx.work.impl.model.AccountTrackerEvent.send(PalmIdTracker.getInstance(context), "button", "cancel", "modify_name_cl");
    }
}
