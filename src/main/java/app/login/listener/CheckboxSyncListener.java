/*
 * Mirrors a checkbox's new state onto the activity's agreementCheck box, so the two agreement
 * controls stay in step.
 */
package app.login.listener;

import android.widget.CompoundButton;

import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class CheckboxSyncListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public CheckboxSyncListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // CompoundButton fires its change listener only on a real change, so setting the same
        // value back does not loop.
        this.activity.agreementCheck.setChecked(isChecked);
    }
}
