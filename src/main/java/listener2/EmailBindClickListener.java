package listener2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import account.manager.AccountInfoManager;
import analytics.AnalyticsReporter;

import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.xuanniao.account.bind.email.view.ManageEmailActivity;
import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;

public final class EmailBindClickListener implements View.OnClickListener {
    public final TripartiteListActivity activity;

    public final PromptDialog dialog;

    public EmailBindClickListener(TripartiteListActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TripartiteListActivity activity = this.activity;
        AnalyticsReporter reporter = AnalyticsReporter.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("source", "");
        bundle.putString("", "email");
        reporter.logEvent("bind_noti_cl", bundle);
        AccountRes accountRes = AccountInfoManager.INSTANCE.getAccountRes(activity);
        if (!TextUtils.isEmpty(accountRes.email)) {
            AnalyticsReporter.getInstance(activity).reportBindState(1, "", "email");
        } else {
            AnalyticsReporter.getInstance(activity).reportBindState(0, "", "email");
        }

        Intent intent = new Intent(activity, ManageEmailActivity.class);
        intent.putExtra("accountId", activity.bindState.accountId);
        activity.startActivityForResult(intent, 1002);
        dialog.dismiss();
    }
}
