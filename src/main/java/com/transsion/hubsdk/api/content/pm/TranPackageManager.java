/*
 * Wraps package-manager operations (deleting and installing packages per user, querying
 * applications, packages and intent matches, changing the enabled state of apps and components,
 * and setting default browser, gallery and home apps) behind ITranPackageManagerAdapter. Each
 * method passes a version constant to getService, which returns a lazily created Thub-core adapter
 * if TranVersion.isIntegratedThubCore accepts it and a lazily created AOSP adapter otherwise.
 * Several methods check package names and user ids before delegating, but the accepted user-id
 * ranges differ between methods. Delete results come back through observer wrappers that ignore a
 * null observer.
 */
package com.transsion.hubsdk.api.content.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.transsion.hubsdk.aosp.content.pm.TranAospPackageManager;
import com.transsion.hubsdk.common.annotation.TranLevel;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.content.pm.TranThubPackageManager;
import com.transsion.hubsdk.interfaces.content.pm.ITranPackageManagerAdapter;

import java.util.List;

public class TranPackageManager {
    private static final String TAG = TranPackageManager.class.getSimpleName();
    /**
     * Message for the IllegalArgumentException thrown when a package name or, in
     * setComponentEnabledSetting, a ComponentName is null.
     */
    public static final String PACKAGE_NAME_ARGUMENT_EXCEPTION = "package name should not be null";
    /**
     * Message used when a user id falls outside the range a method accepts.
     */
    public static final String USERID_ARGUMENT_EXCEPTION = "userId is wrong";
    /**
     * Public constant for callers to compare against; nothing in this class returns or checks it.
     */
    public static final int INSTALL_SUCCEEDED = 1;

    /**
     * Filled on first use by getService and reused afterwards; typed as the adapter interface.
     */
    private ITranPackageManagerAdapter mThubService;
    private ITranPackageManagerAdapter mAospService;
    /**
     * The permission flag constants are single bits, so they combine with bitwise OR; for example
     * FLAG_PERMISSION_POLICY_FIXED (4) | FLAG_PERMISSION_SYSTEM_FIXED (16) gives 20, and each can
     * be tested with a bitwise AND.
     */
    public static final int FLAG_PERMISSION_GRANTED_BY_DEFAULT = 1 << 5;

    public static final int FLAG_PERMISSION_POLICY_FIXED = 1 << 2;

    public static final int FLAG_PERMISSION_REVIEW_REQUIRED = 1 << 6;

    /**
     * Values 2048, 4096 and 8192: three consecutive bits that can be set independently.
     */
    public static final int FLAG_PERMISSION_RESTRICTION_INSTALLER_EXEMPT = (1 << 11);
    public static final int FLAG_PERMISSION_RESTRICTION_SYSTEM_EXEMPT = (1 << 12);
    public static final int FLAG_PERMISSION_RESTRICTION_UPGRADE_EXEMPT = (1 << 13);

    public static final int FLAG_PERMISSION_SYSTEM_FIXED = 1 << 4;
    public static final int FLAG_PERMISSION_USER_SENSITIVE_WHEN_DENIED = 1 << 9;
    public static final int FLAG_PERMISSION_USER_SENSITIVE_WHEN_GRANTED = 1 << 8;
    /**
     * The hex match flags 0x00400000 and 0x20000000 are each a single bit, so they too can be ORed
     * into a flags argument.
     */
    public static final int MATCH_ANY_USER = 0x00400000;

    public static final int MATCH_HIDDEN_UNTIL_INSTALLED_COMPONENTS = 0x20000000;
    /**
     * Receives the package name and return code reported by the adapter for a delete request.
     */
    public interface ITranPackageDeleteObserver {
        void packageDeleted(String basePackageName, int returnCode);
    }
    public static final int DELETE_SYSTEM_APP = 0x4;
    /**
     * Skips the callback when the observer is null, so callers of deletePackageAsUser may pass
     * none; notifyOobeDeleted below does the same for deletePackageAsOOBE.
     */
    private static void notifyUserDeleted(ITranPackageDeleteObserver observer, String packageName, int result) {
        if (observer != null) {
            observer.packageDeleted(packageName, result);
        }
    }
    private static void notifyOobeDeleted(ITranPackageDeleteObserver observer, String packageName, int result) {
        if (observer != null) {
            observer.packageDeleted(packageName, result);
        }
    }
    /**
     * delete apk
     */
    @TranLevel(level = 1)
    public void deletePackageAsUser(String packageName, ITranPackageDeleteObserver observerWrapper, int flags, int userId) {
        if(packageName == null){
            throw new IllegalArgumentException(PACKAGE_NAME_ARGUMENT_EXCEPTION);
        }
        // Rejects only Integer.MIN_VALUE and Integer.MAX_VALUE; negative ids such as -1 pass here,
        // whereas installExistingPackageAsUser rejects them.
        if(userId <= Integer.MIN_VALUE || userId >= Integer.MAX_VALUE){
            throw new IllegalArgumentException(USERID_ARGUMENT_EXCEPTION);
        }
        // The caller's observer is not passed on; the adapter gets a lambda that forwards to
        // notifyUserDeleted.
        getService(TranVersion.Core.VERSION_33161).deletePackageAsUser(packageName,
                (deletedName, returnCode) -> notifyUserDeleted(observerWrapper, deletedName, returnCode), flags, userId);
    }

    @TranLevel(level = 2)
    public void deletePackageAsOOBE(String packageName, ITranPackageDeleteObserver observerWrapper, int flags) {
        // No argument checks here, so a null package name reaches the adapter.
        getService(TranVersion.Core.VERSION_33181).deletePackageAsOOBE(packageName,
                (deletedName, returnCode) -> notifyOobeDeleted(observerWrapper, deletedName, returnCode), flags);
    }
    /**
     * Retrieve information for a particular application for the given user.
     *
     * @param packageName The full name of a package.
     * @param flags Additional option flags.
     * @return An {@link ApplicationInfo} object containing information about the
     *         package.
     * @throws android.content.pm.PackageManager.NameNotFoundException : no such package is available
     */
    public ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException {
        // Only the package name is checked; flags and userId pass through unchecked, and
        // NameNotFoundException from the adapter propagates to the caller.
        if(packageName == null){
            throw new IllegalArgumentException(PACKAGE_NAME_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33161).getApplicationInfoAsUser(packageName,flags,userId);
    }
    /**
     * Returns the package name of the permission controller.
     */
    public String getPermissionControllerPackageName() {
        return getService(TranVersion.Core.VERSION_33171).getPermissionControllerPackageName();
    }
    /**
     * Retrieve all of the information we know about a particular package/application for user.
     */
    @TranLevel(level = 1)
    public PackageInfo getPackageInfo(String packageName, int flags, int userId) {
        return getService(TranVersion.Core.VERSION_33111).getPackageInfo(packageName, flags, userId);
    }

    /**
     * 查找符合Intent的Activity
     *
     */
    @TranLevel(level = 1)
    public List<ResolveInfo> queryIntentActivitiesAsUser(Intent intent,
                                                         int flags, int userId) {
        // Accepts 0 through Integer.MAX_VALUE - 1, so any negative id throws; for example userId
        // 10 passes and -1 throws.
        if(userId < 0 || userId >= Integer.MAX_VALUE){
            throw new IllegalArgumentException(USERID_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33211).queryIntentActivitiesAsUser(intent,flags,userId);
    }

    /**
     * 查找符合Intent的Service
     */
    public List<ResolveInfo> queryIntentServicesAsUser(Intent intent,
                                                       int flags, int userId) {
        return getService(TranVersion.Core.VERSION_33211).queryIntentServicesAsUser(intent,flags,userId);
    }
    /**
     * install exist app as user
     */
    @TranLevel(level = 1)
    public int installExistingPackageAsUser(String packageName, int userId) {
        // Both checks run before getService, so invalid input never causes an adapter to be
        // created.
        if(packageName == null){
            throw new IllegalArgumentException(PACKAGE_NAME_ARGUMENT_EXCEPTION);
        }
        if(userId < 0 || userId >= Integer.MAX_VALUE){
            throw new IllegalArgumentException(USERID_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33161).installExistingPackageAsUser(packageName,userId);
    }
    /**
     * Return the enabled setting of an application.
     *
     * @param packageName
     * @return enabled status
     */
    public int getApplicationEnabledSetting(String packageName) {
        if(packageName == null){
            throw new IllegalArgumentException(PACKAGE_NAME_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33161).getApplicationEnabledSetting(packageName);
    }
    /**
     * set application enable setting
     */
    public void setApplicationEnabledSettingForPM(String packageName, int newState, int flags){
        if(packageName == null){
            throw new IllegalArgumentException(PACKAGE_NAME_ARGUMENT_EXCEPTION);
        }
        getService(TranVersion.Core.VERSION_33161).setApplicationEnabledSettingForPM(packageName,newState,flags);
    }
    /**
     * set application enable setting for user
     */
    @TranLevel(level = 2)
    public void setApplicationEnabledSetting(String packageName, int newState, int flags, int userId, String callingPackage) {
        getService(TranVersion.Core.VERSION_33121).setApplicationEnabledSetting(packageName, newState, flags, userId, callingPackage);
    }
    /**
     * set component enable setting
     */
    @TranLevel(level = 1)
    public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId){
        // A null ComponentName is reported with the package-name message.
        if(componentName == null){
            throw new IllegalArgumentException(PACKAGE_NAME_ARGUMENT_EXCEPTION);
        }
        // Same extremes-only range as deletePackageAsUser, so -1 is accepted here.
        if(userId <= Integer.MIN_VALUE || userId >= Integer.MAX_VALUE){
            throw new IllegalArgumentException(USERID_ARGUMENT_EXCEPTION);
        }
        getService(TranVersion.Core.VERSION_33161).setComponentEnabledSetting(componentName,newState,flags,userId);
    }
    /**
     * 获取全部设为隐藏APP名称列表
     */
    @TranLevel(level = 2)
    public String[] getAllHiddenApps() {
        return getService(TranVersion.Core.VERSION_33121).getAllHiddenApps();
    }

    /**
     * 获取桌面Activity
     */
    public ComponentName getHomeActivities(List<ResolveInfo> outHomeCandidates) {
        return getService(TranVersion.Core.VERSION_33111).getHomeActivities(outHomeCandidates);
    }

    /**
     * 获取app信息
     */
    @TranLevel(level = 1)
    public List<ApplicationInfo> getInstalledApplicationsAsUser(int flags, int userId) {
        // Same non-negative range as queryIntentActivitiesAsUser; getInstalledPackagesAsUser below
        // has no such check.
        if(userId < 0 || userId >= Integer.MAX_VALUE){
            throw new IllegalArgumentException(USERID_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33211).getInstalledApplicationsAsUser(flags,userId);
    }

    /**
     * 设置默认浏览器
     */
    @TranLevel(level = 2)
    public boolean setDefaultBrowserPackageNameAsUser(String packageName, int userId) {
        return getService(TranVersion.Core.VERSION_33181).setDefaultBrowserPackageNameAsUser(packageName,userId);
    }
    public void replacePreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity, int userId) {
        getService(TranVersion.Core.VERSION_33151).replacePreferredActivity(filter,match,set,activity,userId);
    }
    /**
     * 设置默认图库
     */
    public Boolean setDefaultGallerPackageNameAsUser(String packageName, int userId) {
        // Returns a boxed Boolean, so a null from the adapter reaches the caller as null and
        // throws a NullPointerException if unboxed.
        return getService(TranVersion.Core.VERSION_33181).setDefaultGallerPackageNameAsUser(packageName,userId);
    }
    /**
     * 获取默认图库
     */
    @TranLevel(level = 2)
    public String getDefaultGallerPackageNameAsUser(int userId) {
        return getService(TranVersion.Core.VERSION_33181).getDefaultGallerPackageNameAsUser(userId);
    }
    /**
     * 设置默认桌面
     */
    @TranLevel(level = 3)
    public void setHomeActivity(ComponentName componentName, int userId){
        getService(TranVersion.Core.VERSION_33111).setHomeActivity(componentName,userId);
    }

    /**
     * No range check here, unlike getInstalledApplicationsAsUser, so negative user ids go straight
     * to the adapter.
     */
    public List<PackageInfo> getInstalledPackagesAsUser(int flags, int userId) {
        return getService(TranVersion.Core.VERSION_33182).getInstalledPackagesAsUser(flags,userId);
    }
    /**
     * Logs the chosen branch on every call; each adapter is constructed at most once, and the two
     * can coexist when methods with different version constants are used.
     */
    public ITranPackageManagerAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            TranSdkLog.i(TAG, "TranThubPackageManager");
            if (mThubService == null) {
                mThubService = new TranThubPackageManager();
            }
            return mThubService;
        } else {
            TranSdkLog.i(TAG, "TranAospPackageManager");
            if (mAospService == null) {
                mAospService = new TranAospPackageManager();
            }
            return mAospService;
        }
    }

}
