/*
 * Handles the email option in a bind picker dialog. A click logs analytics, opens
 * ManageEmailActivity for a result, then dismisses the dialog.
 */
package listener2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import account.AccountManager;
import app.analytics.PalmIdTracker;

import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.bind.email.view.ManageEmailActivity;
import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;

public final class EmailBindClickListener implements View.OnClickListener {
    public final TripartiteListActivity activity;

    public final PickerDialog dialog;

    public EmailBindClickListener(TripartiteListActivity activity, PickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TripartiteListActivity activity = this.activity;
        PalmIdTracker reporter = PalmIdTracker.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("source", "");
        bundle.putString("", "email");
        reporter.sendEvent("bind_noti_cl", bundle);
        AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccountRes(activity);
        // trackBindShow receives 1 when the account already has an email and 0 when that field is
        // null or empty.
        if (!TextUtils.isEmpty(accountRes.email)) {
            PalmIdTracker.getInstance(activity).trackBindShow(1, "", "email");
        } else {
            PalmIdTracker.getInstance(activity).trackBindShow(0, "", "email");
        }

        Intent intent = new Intent(activity, ManageEmailActivity.class);
        intent.putExtra("accountId", activity.bindState.pendingToken);
        // Request code 1002 lets the activity tell this result apart from the phone flow, which
        // uses 1001. The activity's pending bind token goes along as the accountId extra.
        activity.startActivityForResult(intent, 1002);
        dialog.dismiss();
    }
}
