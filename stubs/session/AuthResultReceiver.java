// Stand-in for the Palm ID sign-in SDK's receiver of account changes (an outside sign-in service,
// not available here): when the account app reports a sign-out (PALM_ID_CHANGE without a login,
// or SILENT_LOGOUT) the pending logout callback hears success.
package session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.transsion.palmsdk.PalmID;
import com.transsion.palmsdk.VelbeLorParam;

public final class AuthResultReceiver extends BroadcastReceiver {
    public final VelbeLorParam authParam;
    public PalmID.a_2<Boolean> logoutCallback;

    public AuthResultReceiver(VelbeLorParam authParam) {
        this.authParam = authParam;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean loggedOut = "intent.action.SILENT_LOGOUT".equals(intent.getAction())
                || !intent.getBooleanExtra("login", false);
        PalmID.a_2<Boolean> callback = logoutCallback;
        if (loggedOut && callback != null) {
            logoutCallback = null;
            callback.b(Boolean.TRUE);
        }
    }
}
