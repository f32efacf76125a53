package connectState;

import android.content.DialogInterface;

import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;

/** The unbind dialog's confirm button: unbinds that third-party account. */
public final class UnbindClickListener implements DialogInterface.OnClickListener {
    public final TripartiteListActivity activity;
    public final int thirdType;

    public UnbindClickListener(TripartiteListActivity activity, int thirdType) {
        this.activity = activity;
        this.thirdType = thirdType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.bindState.unbindThirdParty(thirdType);
    }
}
