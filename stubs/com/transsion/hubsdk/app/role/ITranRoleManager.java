// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.app.role.ITranRoleManager (role holders):
// the OS service is not on this host, so asInterface finds a service only in a binder of this process.
package com.transsion.hubsdk.app.role;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.transsion.hubsdk.aosp.os.TranAospRemoteCallbackExt;

import java.util.List;

public interface ITranRoleManager extends IInterface {
    void addRoleHolderAsUser(String roleName, String packageName, int flags, int userId,
                             TranAospRemoteCallbackExt.ITranRemoteCallback callback) throws RemoteException;

    boolean addRoleHolderFromController(String roleName, String packageName) throws RemoteException;

    List<String> getRoleHolders(String roleName) throws RemoteException;

    boolean isApplicationVisibleForRole(String roleName, String packageName) throws RemoteException;

    boolean removeRoleHolderFromController(String roleName, String packageName) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.app.role.ITranRoleManager";

        public static ITranRoleManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranRoleManager ? (ITranRoleManager) iin : null;
        }
    }
}
