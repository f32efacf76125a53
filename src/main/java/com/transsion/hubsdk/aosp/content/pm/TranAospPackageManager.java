package com.transsion.hubsdk.aosp.content.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;

import com.transsion.hubsdk.TranHubSdkManager;
import com.transsion.hubsdk.api.content.pm.TranPackageManager;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.interfaces.content.pm.ITranPackageManagerAdapter;

import java.util.List;

/**
 * The package backend of an OS without the Thub core: the platform's PackageManager of the SDK's
 * context. The maker's hidden-app list and default gallery are not there.
 */
public class TranAospPackageManager implements ITranPackageManagerAdapter {
    private static final String TAG = TranAospPackageManager.class.getSimpleName();

    private PackageManager pm() {
        return TranHubSdkManager.getInstance().getContext().getPackageManager();
    }

    private static IPackageDeleteObserver observer(String packageName, TranPackageManager.ITranPackageDeleteObserver observer) {
        return new IPackageDeleteObserver.Stub() {
            @Override
            public void packageDeleted(String basePackageName, int returnCode) {
                observer.packageDeleted(basePackageName != null ? basePackageName : packageName, returnCode);
            }
        };
    }

    @Override
    public void deletePackageAsUser(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags, int userId) {
        pm().deletePackageAsUser(packageName, observer(packageName, observer), flags, userId);
    }

    @Override
    public void deletePackageAsOOBE(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags) {
        pm().deletePackageAsUser(packageName, observer(packageName, observer), flags, UserHandle.myUserId());
    }

    @Override
    public ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException {
        return pm().getApplicationInfoAsUser(packageName, flags, userId);
    }

    @Override
    public String getPermissionControllerPackageName() {
        return pm().getPermissionControllerPackageName();
    }

    @Override
    public PackageInfo getPackageInfo(String packageName, int flags, int userId) {
        try {
            return pm().getPackageInfoAsUser(packageName, flags, userId);
        } catch (PackageManager.NameNotFoundException e) {
            TranSdkLog.w(TAG, "getPackageInfo: no package " + packageName);
            return null;
        }
    }

    @Override
    public List<ResolveInfo> queryIntentActivitiesAsUser(Intent intent, int flags, int userId) {
        return pm().queryIntentActivitiesAsUser(intent, flags, userId);
    }

    @Override
    public List<ResolveInfo> queryIntentServicesAsUser(Intent intent, int flags, int userId) {
        return pm().queryIntentServicesAsUser(intent, flags, userId);
    }

    @Override
    public int installExistingPackageAsUser(String packageName, int userId) {
        try {
            return pm().installExistingPackageAsUser(packageName, userId);
        } catch (PackageManager.NameNotFoundException e) {
            TranSdkLog.w(TAG, "installExistingPackageAsUser: no package " + packageName);
            return PackageManager.INSTALL_FAILED_INVALID_URI;
        }
    }

    @Override
    public int getApplicationEnabledSetting(String packageName) {
        return pm().getApplicationEnabledSetting(packageName);
    }

    @Override
    public void setApplicationEnabledSettingForPM(String packageName, int newState, int flags) {
        pm().setApplicationEnabledSetting(packageName, newState, flags);
    }

    @Override
    public void setApplicationEnabledSetting(String packageName, int newState, int flags, int userId, String callingPackage) {
        TranHubSdkManager.getInstance().getContext().createContextAsUser(UserHandle.of(userId), 0)
                .getPackageManager().setApplicationEnabledSetting(packageName, newState, flags);
    }

    @Override
    public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) {
        TranHubSdkManager.getInstance().getContext().createContextAsUser(UserHandle.of(userId), 0)
                .getPackageManager().setComponentEnabledSetting(componentName, newState, flags);
    }

    @Override
    public String[] getAllHiddenApps() {
        return new String[0];
    }

    @Override
    public ComponentName getHomeActivities(List<ResolveInfo> outHomeCandidates) {
        return pm().getHomeActivities(outHomeCandidates);
    }

    @Override
    public List<ApplicationInfo> getInstalledApplicationsAsUser(int flags, int userId) {
        return pm().getInstalledApplicationsAsUser(flags, userId);
    }

    @Override
    public boolean setDefaultBrowserPackageNameAsUser(String packageName, int userId) {
        return pm().setDefaultBrowserPackageNameAsUser(packageName, userId);
    }

    @Override
    public void replacePreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity, int userId) {
        pm().replacePreferredActivityAsUser(filter, match, set, activity, userId);
    }

    @Override
    public Boolean setDefaultGallerPackageNameAsUser(String packageName, int userId) {
        return Boolean.FALSE;
    }

    @Override
    public String getDefaultGallerPackageNameAsUser(int userId) {
        return null;
    }

    @Override
    public void setHomeActivity(ComponentName componentName, int userId) {
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> candidates = queryIntentActivitiesAsUser(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0, userId);
        ComponentName[] set = new ComponentName[candidates.size()];
        for (int i = 0; i < set.length; i++) {
            set[i] = candidates.get(i).activityInfo.getComponentName();
        }
        replacePreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, set, componentName, userId);
    }

    @Override
    public List<PackageInfo> getInstalledPackagesAsUser(int flags, int userId) {
        return pm().getInstalledPackagesAsUser(flags, userId);
    }
}
