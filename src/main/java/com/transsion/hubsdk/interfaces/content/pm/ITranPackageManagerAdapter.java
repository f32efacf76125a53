package com.transsion.hubsdk.interfaces.content.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.transsion.hubsdk.api.content.pm.TranPackageManager;

import java.util.List;

/** Package operations that TranPackageManager hands to the AOSP or the Thub backend. */
public interface ITranPackageManagerAdapter {
    void deletePackageAsUser(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags, int userId);

    void deletePackageAsOOBE(String packageName, TranPackageManager.ITranPackageDeleteObserver observer, int flags);

    ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException;

    String getPermissionControllerPackageName();

    PackageInfo getPackageInfo(String packageName, int flags, int userId);

    List<ResolveInfo> queryIntentActivitiesAsUser(Intent intent, int flags, int userId);

    List<ResolveInfo> queryIntentServicesAsUser(Intent intent, int flags, int userId);

    int installExistingPackageAsUser(String packageName, int userId);

    int getApplicationEnabledSetting(String packageName);

    void setApplicationEnabledSettingForPM(String packageName, int newState, int flags);

    void setApplicationEnabledSetting(String packageName, int newState, int flags, int userId, String callingPackage);

    void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId);

    String[] getAllHiddenApps();

    ComponentName getHomeActivities(List<ResolveInfo> outHomeCandidates);

    List<ApplicationInfo> getInstalledApplicationsAsUser(int flags, int userId);

    boolean setDefaultBrowserPackageNameAsUser(String packageName, int userId);

    void replacePreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity, int userId);

    Boolean setDefaultGallerPackageNameAsUser(String packageName, int userId);

    String getDefaultGallerPackageNameAsUser(int userId);

    void setHomeActivity(ComponentName componentName, int userId);

    List<PackageInfo> getInstalledPackagesAsUser(int flags, int userId);
}
