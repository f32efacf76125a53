// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.content.pm.ITranApplicationInfoManager
// (an application's partition, signature and icon): the OS service is not on this host, so asInterface finds a service
// only in a binder of this process.
package com.transsion.hubsdk.content.pm;

import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITranApplicationInfoManager extends IInterface {
    boolean isProduct(ApplicationInfo applicationInfo) throws RemoteException;

    boolean isSystemExt(ApplicationInfo applicationInfo) throws RemoteException;

    boolean isSystemApp(ApplicationInfo applicationInfo) throws RemoteException;

    boolean isSignedWithPlatformKey(ApplicationInfo applicationInfo) throws RemoteException;

    int getIconRes(ApplicationInfo applicationInfo) throws RemoteException;

    boolean isInstantApp(ApplicationInfo applicationInfo) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.content.pm.ITranApplicationInfoManager";

        public static ITranApplicationInfoManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranApplicationInfoManager ? (ITranApplicationInfoManager) iin : null;
        }
    }
}
