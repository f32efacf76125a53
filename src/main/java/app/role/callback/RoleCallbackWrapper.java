/*
 * Wraps a role manager remote callback so it can be passed where the remote-callback extension
 * interface is expected, keeping the wrapped callback in a final field.
 */
package app.role.callback;

import com.transsion.hubsdk.aosp.os.TranAospRemoteCallbackExt;
import com.transsion.hubsdk.api.app.role.TranRoleManager;

public final class RoleCallbackWrapper implements TranAospRemoteCallbackExt.ITranRemoteCallback {
  public final TranRoleManager.ITranRemoteCallback callback;

  public RoleCallbackWrapper(TranRoleManager.ITranRemoteCallback callback) {
    this.callback = callback;
  }
}
