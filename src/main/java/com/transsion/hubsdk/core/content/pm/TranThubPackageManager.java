package com.transsion.hubsdk.core.content.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.api.content.pm.TranPackageManager;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.content.pm.ITranPackageManager;
import com.transsion.hubsdk.interfaces.content.pm.ITranPackageManagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The package backend of an OS with the Thub core: its package service. A failed call is logged and
 * gives nothing (null, an empty list, false or 0).
 */
public class TranThubPackageManager implements ITranPackageManagerAdapter {
    private static final String TAG = TranThubPackageManager.class.getSimpleName();
    private final ITranPackageManager mService;

    public TranThubPackageManager() {
        mService = ITranPackageManager.Stub.asInterface(TranServiceManager.getServiceIBinder("package"));
    }

    @Override
    public void deletePackageAsUser(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags, int userId) {
        try {
            mService.deletePackageAsUser(packageName, observer, flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "deletePackageAsUser fail " + e);
        }
    }

    @Override
    public void deletePackageAsOOBE(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags) {
        try {
            mService.deletePackageAsOOBE(packageName, observer, flags);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "deletePackageAsOOBE fail " + e);
        }
    }

    @Override
    public ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException {
        try {
            return mService.getApplicationInfoAsUser(packageName, flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getApplicationInfoAsUser fail " + e);
            return null;
        }
    }

    @Override
    public String getPermissionControllerPackageName() {
        try {
            return mService.getPermissionControllerPackageName();
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getPermissionControllerPackageName fail " + e);
            return null;
        }
    }

    @Override
    public PackageInfo getPackageInfo(String packageName, int flags, int userId) {
        try {
            return mService.getPackageInfo(packageName, flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getPackageInfo fail " + e);
            return null;
        }
    }

    @Override
    public List<ResolveInfo> queryIntentActivitiesAsUser(Intent intent, int flags, int userId) {
        try {
            return mService.queryIntentActivitiesAsUser(intent, flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "queryIntentActivitiesAsUser fail " + e);
            return new ArrayList<>();
        }
    }

    @Override
    public List<ResolveInfo> queryIntentServicesAsUser(Intent intent, int flags, int userId) {
        try {
            return mService.queryIntentServicesAsUser(intent, flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "queryIntentServicesAsUser fail " + e);
            return new ArrayList<>();
        }
    }

    @Override
    public int installExistingPackageAsUser(String packageName, int userId) {
        try {
            return mService.installExistingPackageAsUser(packageName, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "installExistingPackageAsUser fail " + e);
            return 0;
        }
    }

    @Override
    public int getApplicationEnabledSetting(String packageName) {
        try {
            return mService.getApplicationEnabledSetting(packageName);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getApplicationEnabledSetting fail " + e);
            return 0;
        }
    }

    @Override
    public void setApplicationEnabledSettingForPM(String packageName, int newState, int flags) {
        try {
            mService.setApplicationEnabledSettingForPM(packageName, newState, flags);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setApplicationEnabledSettingForPM fail " + e);
        }
    }

    @Override
    public void setApplicationEnabledSetting(String packageName, int newState, int flags, int userId, String callingPackage) {
        try {
            mService.setApplicationEnabledSetting(packageName, newState, flags, userId, callingPackage);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setApplicationEnabledSetting fail " + e);
        }
    }

    @Override
    public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) {
        try {
            mService.setComponentEnabledSetting(componentName, newState, flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setComponentEnabledSetting fail " + e);
        }
    }

    @Override
    public String[] getAllHiddenApps() {
        try {
            return mService.getAllHiddenApps();
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getAllHiddenApps fail " + e);
            return new String[0];
        }
    }

    @Override
    public ComponentName getHomeActivities(List<ResolveInfo> outHomeCandidates) {
        try {
            return mService.getHomeActivities(outHomeCandidates);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getHomeActivities fail " + e);
            return null;
        }
    }

    @Override
    public List<ApplicationInfo> getInstalledApplicationsAsUser(int flags, int userId) {
        try {
            return mService.getInstalledApplicationsAsUser(flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getInstalledApplicationsAsUser fail " + e);
            return new ArrayList<>();
        }
    }

    @Override
    public boolean setDefaultBrowserPackageNameAsUser(String packageName, int userId) {
        try {
            return mService.setDefaultBrowserPackageNameAsUser(packageName, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setDefaultBrowserPackageNameAsUser fail " + e);
            return false;
        }
    }

    @Override
    public void replacePreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity, int userId) {
        try {
            mService.replacePreferredActivity(filter, match, set, activity, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "replacePreferredActivity fail " + e);
        }
    }

    @Override
    public Boolean setDefaultGallerPackageNameAsUser(String packageName, int userId) {
        try {
            return mService.setDefaultGallerPackageNameAsUser(packageName, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setDefaultGallerPackageNameAsUser fail " + e);
            return Boolean.FALSE;
        }
    }

    @Override
    public String getDefaultGallerPackageNameAsUser(int userId) {
        try {
            return mService.getDefaultGallerPackageNameAsUser(userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getDefaultGallerPackageNameAsUser fail " + e);
            return null;
        }
    }

    @Override
    public void setHomeActivity(ComponentName componentName, int userId) {
        try {
            mService.setHomeActivity(componentName, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "setHomeActivity fail " + e);
        }
    }

    @Override
    public List<PackageInfo> getInstalledPackagesAsUser(int flags, int userId) {
        try {
            return mService.getInstalledPackagesAsUser(flags, userId);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getInstalledPackagesAsUser fail " + e);
            return new ArrayList<>();
        }
    }
}
