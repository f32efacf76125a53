// Stand-in for the phone maker's OS service registry behind the hub SDK (com.transsion.hubsdk.TranServiceManager):
// the OS services are not on this host, so no service binder is found.
package com.transsion.hubsdk;

import android.os.IBinder;

public final class TranServiceManager {
  private TranServiceManager() {}

  public static IBinder getServiceIBinder(String name) {
    return null;
  }
}
