/*
 * Handles the phone option in a bind picker dialog. A click logs analytics, opens
 * ManagePhoneActivity for a result, then dismisses the dialog.
 */
package listener2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import account.AccountManager;
import app.analytics.PalmIdTracker;

import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.bind.phone.view.ManagePhoneActivity;
import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;

public final class PhoneBindClickListener implements View.OnClickListener {
    public final TripartiteListActivity activity;
    public final PickerDialog dialog;

    public PhoneBindClickListener(TripartiteListActivity activity, PickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TripartiteListActivity activity = this.activity;
        PalmIdTracker reporter = PalmIdTracker.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("source", "");
        bundle.putString("", "phone");
        reporter.sendEvent("bind_noti_cl", bundle);
        AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccountRes(activity);
        // trackBindShow receives 1 when the account already has a phone number and 0 when that
        // field is null or empty.
        if (!TextUtils.isEmpty(accountRes.phone)) {
            PalmIdTracker.getInstance(activity).trackBindShow(1, "", "phone");
        } else {
            PalmIdTracker.getInstance(activity).trackBindShow(0, "", "phone");
        }

        Intent intent = new Intent(activity, ManagePhoneActivity.class);
        intent.putExtra("accountId", activity.bindState.pendingToken);
        // Request code 1001 lets the activity tell this result apart from the email flow, which
        // uses 1002. The activity's pending bind token goes along as the accountId extra.
        activity.startActivityForResult(intent, 1001);
        dialog.dismiss();
    }
}
