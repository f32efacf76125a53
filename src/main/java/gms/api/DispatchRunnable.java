/*
 * Runs one of two actions chosen by kind. Kind 0 casts target to RetryTarget and calls retry. Any
 * other value casts it to RemoteConfigManager and calls zzbs. A target of the wrong type throws
 * ClassCastException.
 */
package gms.api;

import com.google.firebase.perf.internal.RemoteConfigManager;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchRunnable( Object target, int i) {
    this.kind = i;
    this.target = target;
  }

  @Override
  public final void run() {
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 0:
        ((RetryTarget) obj).retry();
        return;
      default:
        ((RemoteConfigManager) obj).zzbs();
        return;
    }
  }
}
