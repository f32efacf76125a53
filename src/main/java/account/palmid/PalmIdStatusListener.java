/*
 * Logs the sign-in and sign-out status codes it receives. When the sign-out code is -102 or -104,
 * it calls g on the shared XNManager delegate with the stored context and two empty strings, but
 * only if a delegate is set. Any other code is only logged.
 */
package account.palmid;

import android.content.Context;

import com.transsion.palmsdk.PalmID;
import com.transsion.palmsdk.account.XNManager;

import palm.PalmUtils;

public final class PalmIdStatusListener implements PalmID.e_2 {

    public final Context context;

    public PalmIdStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(int statusCode) {
        PalmUtils.logger.log("onSignOut status = " + statusCode);
        if (statusCode == -102 || statusCode == -104) {
            XNManager.a_2 delegate = XNManager.b_2.a.a;
            if (delegate != null) {
                delegate.g(context, "", "");
            }
        }
    }

    @Override
    public void b(int statusCode) {
        PalmUtils.logger.log("onSignIn status = " + statusCode);
    }
}
