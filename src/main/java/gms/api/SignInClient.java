/*
 * Runs sign-in for a client that is already connected and reports the outcome to callbacks.
 * onConnected asks connectionClient to sign in with this object as the receiver. A connection
 * failure goes straight to onSignInFailed, and a suspension only disconnects. The response arrives
 * in B and is posted to handler, where SignInResultRunnable reports it and disconnects. The
 * constructor sets neither connectionClient nor callbacks, so both must be assigned before these
 * methods are called.
 */
package gms.api;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

import annotations.BinderThread;
import annotations.NonNull;
import annotations.WorkerThread;

import handlers.MainHandler;

import signin.Clock;
import signin.Clocks;
import signin.SignInApiClient;

/**
 * Coordinates sign-in for a connected client and forwards the result to {@link SignInCallbacks}.
 */
public final class SignInClient extends com.google.android.gms.signin.internal.c_2
    implements com.google.android.gms.common.api.c_2.a_2, com.google.android.gms.common.api.c_2.b_2 {
  public SignInApiClient connectionClient;

  public final com.google.android.gms.common.internal.d_2 clientSettings;
  public final Handler handler;
  public final Context context;
  public SignInCallbacks callbacks;
  public final Clock clock;
  public final Set scopes;

  public static final Clock defaultFactory = Clocks.defaultClock;

  @WorkerThread
  public SignInClient(Context context, MainHandler handler,
      @NonNull com.google.android.gms.common.internal.d_2 clientSettings) {
    this.context = context;
    this.handler = handler;
    this.clientSettings = clientSettings;

    this.scopes = clientSettings.b;
    this.clock = defaultFactory;
  }

  @Override
  @WorkerThread
  public final void onConnected() {
    this.connectionClient.signIn(this);
  }

  @Override
  @WorkerThread
  public final void c(int cause) {
    // Every suspension cause is handled the same way, by dropping the client's connection.
    this.connectionClient.disconnect();
  }

  @Override
  @WorkerThread
  public final void s(@NonNull ConnectionResult result) {
    this.callbacks.onSignInFailed(result);
  }

  // the sign-in result is handled on the handler's thread
  @Override
  @BinderThread
  public final void B(zak response) {
    this.handler.post(new SignInResultRunnable(this, response));
  }
}
