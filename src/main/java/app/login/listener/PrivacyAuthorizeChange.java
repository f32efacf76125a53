/*
 * Reacts to the privacy authorization checkbox. When the box becomes checked it sends an authorize
 * event with the accepted policy versions, the current time and the device language. In both
 * directions it copies the new state onto agreementCheck2. The ext_ versions come from the
 * preferences file named after the package and default to an empty string. The main privacy and
 * agreement versions come from AccountPrefs and fall back to the versions bundled as string
 * resources.
 */
package app.login.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.CompoundButton;

import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class PrivacyAuthorizeChange implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public PrivacyAuthorizeChange(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LoginActivity loginActivity = this.activity;
        if (isChecked) {
            PalmIdTracker.getInstance(loginActivity).getClass();
            SharedPreferences sharedPreferences = loginActivity.getSharedPreferences(loginActivity.getPackageName(), Context.MODE_PRIVATE);
            String extPrivacyVersion = sharedPreferences.getString("ext_privacy_policy_version", "");
            String extAgreementVersion = sharedPreferences.getString("ext_user_agreement_version", "");
            String extDeveloperVersion = sharedPreferences.getString("ext_developer_policy_version", "");
            Context applicationContext = loginActivity.getApplicationContext();
            SharedPreferences accountPrefs = applicationContext.getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE);
            PalmIdTracker tracker = PalmIdTracker.getInstance(loginActivity);
            // A version stored in AccountPrefs takes priority over the bundled string, so the
            // stored value is what gets reported.
            String privacyVersion = accountPrefs.getString("privacy_version",
                    applicationContext.getString(R.string.xn_privacy_version));
            String agreementVersion = accountPrefs.getString("user_agreement_version",
                    applicationContext.getString(R.string.xn_user_agreement_version));
            Context trackerContext = tracker.appContext;
            Resources resources = trackerContext.getResources();
            Bundle bundle = new Bundle();
            bundle.putString("pv", privacyVersion);
            bundle.putString("uav", agreementVersion);
            bundle.putString("ext_pv", extPrivacyVersion);
            bundle.putString("ext_uav", extAgreementVersion);
            bundle.putString("ext_dpv", extDeveloperVersion);
            // dt is wall-clock milliseconds at the moment the box is checked, not the time the
            // versions were saved.
            bundle.putLong("dt", System.currentTimeMillis());
            // Only the first locale in the list is used, reduced to its language code, e.g. en
            // from en-US.
            if (resources != null) {
                bundle.putString("lang", trackerContext.getResources().getConfiguration().getLocales().get(0).getLanguage());
            }
            tracker.sendEvent("authorize_cl", bundle);
        }
        // Unchecking sends no event but still syncs the second box; the null check skips the sync
        // when agreementCheck2 is not set.
        CompoundButton compoundButton2 = loginActivity.agreementCheck2;
        if (compoundButton2 != null) {
            compoundButton2.setChecked(isChecked);
        }
    }
}
