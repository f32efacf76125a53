/*
 * Unpacks a sign-in response on the handler's thread and reports one outcome to the coordinator's
 * callbacks. Success needs both the response's own result and the account-access result inside it
 * to succeed. In that case the account accessor and the coordinator's scopes go to
 * onSignInSuccess. Otherwise the first failing result goes to onSignInFailed, and an inner failure
 * is also logged with Log.wtf.
 */
package gms.api;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultRunnable implements Runnable {
    public final SignInClient coordinator;
    public final zak signInResponse;

    public SignInResultRunnable(SignInClient signInCoordinator, zak response) {
        this.coordinator = signInCoordinator;
        this.signInResponse = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionResult result = signInResponse.zaa();
        if (result.isSuccess()) {
            zav accountAccess = signInResponse.zab();
            com.google.android.gms.common.internal.p_2.i(accountAccess);
            result = accountAccess.zaa();
            if (result.isSuccess()) {
                coordinator.callbacks.onSignInSuccess(accountAccess.zab(), coordinator.scopes);
            } else {
                String resultText = String.valueOf(result);
                Exception exception = new Exception();
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), exception);
                coordinator.callbacks.onSignInFailed(result);
            }
        } else {
            coordinator.callbacks.onSignInFailed(result);
        }
        // Every callback path reaches this line, so the client is released whether or not sign-in
        // worked.
        coordinator.connectionClient.disconnect();
    }
}
