package legal;

import android.content.Context;

/** The policy pages named by the cloud config or by the host app (AccountPrefs); "" when none is. */
public final class LegalUrls {
    public static String getUserAgreementUrl(Context context) {
        return context.getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getString("user_agreement_url", "");
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return context.getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getString("privacy_policy_url", "");
    }
}
