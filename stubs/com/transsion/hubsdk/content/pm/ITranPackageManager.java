// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.content.pm.ITranPackageManager (packages,
// hidden apps, default apps): the OS service is not on this host, so asInterface finds a service only in a binder of
// this process.
package com.transsion.hubsdk.content.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.transsion.hubsdk.api.content.pm.TranPackageManager;

import java.util.List;

public interface ITranPackageManager extends IInterface {
    void deletePackageAsUser(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags, int userId) throws RemoteException;

    void deletePackageAsOOBE(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags) throws RemoteException;

    ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) throws RemoteException;

    String getPermissionControllerPackageName() throws RemoteException;

    PackageInfo getPackageInfo(String packageName, int flags, int userId) throws RemoteException;

    List<ResolveInfo> queryIntentActivitiesAsUser(Intent intent, int flags, int userId) throws RemoteException;

    List<ResolveInfo> queryIntentServicesAsUser(Intent intent, int flags, int userId) throws RemoteException;

    int installExistingPackageAsUser(String packageName, int userId) throws RemoteException;

    int getApplicationEnabledSetting(String packageName) throws RemoteException;

    void setApplicationEnabledSettingForPM(String packageName, int newState, int flags) throws RemoteException;

    void setApplicationEnabledSetting(String packageName, int newState, int flags, int userId, String callingPackage) throws RemoteException;

    void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) throws RemoteException;

    String[] getAllHiddenApps() throws RemoteException;

    ComponentName getHomeActivities(List<ResolveInfo> outHomeCandidates) throws RemoteException;

    List<ApplicationInfo> getInstalledApplicationsAsUser(int flags, int userId) throws RemoteException;

    boolean setDefaultBrowserPackageNameAsUser(String packageName, int userId) throws RemoteException;

    void replacePreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity, int userId) throws RemoteException;

    Boolean setDefaultGallerPackageNameAsUser(String packageName, int userId) throws RemoteException;

    String getDefaultGallerPackageNameAsUser(int userId) throws RemoteException;

    void setHomeActivity(ComponentName componentName, int userId) throws RemoteException;

    List<PackageInfo> getInstalledPackagesAsUser(int flags, int userId) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.content.pm.ITranPackageManager";

        public static ITranPackageManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranPackageManager ? (ITranPackageManager) iin : null;
        }
    }
}
