package listener2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import account.manager.AccountInfoManager;
import analytics.AnalyticsReporter;

import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.xuanniao.account.bind.phone.view.ManagePhoneActivity;
import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;

public final class PhoneBindClickListener implements View.OnClickListener {
    public final TripartiteListActivity activity;
    public final PromptDialog dialog;

    public PhoneBindClickListener(TripartiteListActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TripartiteListActivity activity = this.activity;
        AnalyticsReporter reporter = AnalyticsReporter.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("source", "");
        bundle.putString("", "phone");
        reporter.logEvent("bind_noti_cl", bundle);
        AccountRes accountRes = AccountInfoManager.INSTANCE.getAccountRes(activity);
        if (!TextUtils.isEmpty(accountRes.phone)) {
            AnalyticsReporter.getInstance(activity).reportBindState(1, "", "phone");
        } else {
            AnalyticsReporter.getInstance(activity).reportBindState(0, "", "phone");
        }

        Intent intent = new Intent(activity, ManagePhoneActivity.class);
        intent.putExtra("accountId", activity.bindState.accountId);
        activity.startActivityForResult(intent, 1001);
        dialog.dismiss();
    }
}
