/*
 * A dialog click listener bound to the login activity. Its onClick reads
 * LoginActivity.defaultIndex and touches the SdkConfig holder instance, and takes no further
 * action.
 */
package app.login.listener;

import android.content.DialogInterface;

import com.transsion.xuanniao.account.login.view.LoginActivity;
import palm.auth.SdkConfig;

public final class SecondaryDialogClick implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public SecondaryDialogClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginActivity loginActivity = this.activity;
        int index = LoginActivity.defaultIndex;
        loginActivity.getClass();
        SdkConfig.Holder.INSTANCE.getClass();
    }
}
