package connectState;

import android.content.DialogInterface;

import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;

/** The bind dialog's open button: asks for the third-party token, whose page then opens in the browser. */
public final class BindOpenClickListener implements DialogInterface.OnClickListener {
    public final TripartiteListActivity activity;
    public final int thirdType;

    public BindOpenClickListener(TripartiteListActivity activity, int thirdType) {
        this.activity = activity;
        this.thirdType = thirdType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.bindState.requestThirdToken(thirdType);
    }
}
