package gms.api;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import annotations.Nullable;
import annotations.WorkerThread;

/**
 * Callbacks through which {@link SignInClient} reports the sign-in outcome.
 */
@WorkerThread
public interface SignInCallbacks {

  /**
   * Called when sign-in succeeded.
   */
  void onSignInSuccess(@Nullable com.google.android.gms.common.internal.i_2 accountAccessor, @Nullable Set scopes);

  /**
   * Called when sign-in failed.
   */
  void onSignInFailed(ConnectionResult errorCode);
}
