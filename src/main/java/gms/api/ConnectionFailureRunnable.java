/*
 * When run, reports a sign-in failure to the coordinator's callbacks with a new ConnectionResult
 * of code 4. callbacks is read at run time, so it must be set by then.
 */
package gms.api;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureRunnable implements Runnable {

	public final SignInClient coordinator;

    public ConnectionFailureRunnable(SignInClient signInCoordinator) {
        this.coordinator = signInCoordinator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.coordinator.callbacks.onSignInFailed(new ConnectionResult(4));
    }
}
