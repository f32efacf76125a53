package gms.api;

import keep.KeepAnnotation;

/**
 * Callbacks invoked when a client connects to or is disconnected from the service.
 */
@KeepAnnotation
public interface ConnectionCallbacks {

  /**
   * Called when the client is connected.
   */
  @com.google.android.gms.common.internal.u_2
  @KeepAnnotation
  void onConnected();

  /**
   * Called when the connection has been suspended.
   *
   * @param cause The reason of the connection suspension.
   */
  @com.google.android.gms.common.internal.u_2
  @KeepAnnotation
  void onConnectionSuspended(int cause);
}
