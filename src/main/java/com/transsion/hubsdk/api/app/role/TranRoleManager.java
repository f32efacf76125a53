/*
 * Exposes role-management operations (adding and removing role holders, listing holders, checking
 * whether an app can be shown for a role) by forwarding each call to one of two adapter
 * implementations. Each public method passes its own version constant to getService, which picks
 * the Thub-core adapter when TranVersion.isIntegratedThubCore accepts that version and the AOSP
 * adapter otherwise. Both adapters are created lazily and cached in fields, so repeated calls
 * reuse the same instance. Callback results pass through a wrapper that tolerates a null callback.
 */
package com.transsion.hubsdk.api.app.role;

import android.os.Bundle;

import com.transsion.hubsdk.aosp.app.role.TranAospRoleManager;
import com.transsion.hubsdk.common.annotation.TranLevel;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.app.role.TranThubRoleManager;
import com.transsion.hubsdk.interfaces.app.role.ITranRoleManagerAdapter;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class TranRoleManager {
    private static final String TAG = TranRoleManager.class.getSimpleName();
    private TranThubRoleManager mThubService;
    private TranAospRoleManager mAospService;

    /**
     * Receives the Bundle produced by addRoleHolderAsUserExt; it is invoked through
     * notifyRoleResult, never handed to the adapter directly.
     */
    public interface ITranRemoteCallback {
        void onResult(Bundle result);
    }
    /**
     * Lets callers pass a null callback: the result Bundle is then dropped instead of causing a
     * NullPointerException.
     */
    private static void notifyRoleResult(ITranRemoteCallback callback, Bundle b) {
        if (callback != null) {
            callback.onResult(b);
        }
    }

    /**
     * add role to user
     */
    @TranLevel(level = 1)
    public void addRoleHolderAsUser(String roleName,
            String packageName,int flags,int userId) {
        getService(TranVersion.Core.VERSION_33111).addRoleHolderAsUser(roleName,
                packageName,flags,userId);
    }

    /**
     * add role holder from controller
     */
    public boolean addRoleHolderFromController(String roleName, String packageName) {
        return getService(TranVersion.Core.VERSION_33151).addRoleHolderFromController(roleName,
                packageName);
    }

    /**
     * Get the packages with role name
     */
    public List<String> getRoleHolders(String roleName) {
        return getService(TranVersion.Core.VERSION_33181).getRoleHolders(roleName);
    }

    /**
     * Each branch logs which adapter is used, then returns the cached instance, creating it only
     * on the first call for that branch; both fields can end up populated when methods with
     * different version constants are called.
     */
    public ITranRoleManagerAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            TranSdkLog.i(TAG, "TranThubRoleManager");
            if (mThubService == null) {
                mThubService = new TranThubRoleManager();
            }
            return mThubService;
        } else {
            TranSdkLog.i(TAG, "TranAospRoleManager");
            if (mAospService == null) {
                mAospService = new TranAospRoleManager();
            }
            return mAospService;
        }
    }

    public void isApplicationVisibleForRole(String roleName, String packageName,
            Executor callbackExecutor,Consumer<Boolean> result) {
        getService(TranVersion.Core.VERSION_33181).isApplicationVisibleForRole(roleName,
                packageName,callbackExecutor,result);
    }
    public boolean removeRoleHolderFromController(String roleName, String packageName) {
        return getService(TranVersion.Core.VERSION_33151).removeRoleHolderFromController(roleName,
                packageName);
    }
    /**
     * add role to user
     */
    public void addRoleHolderAsUserExt(String roleName, String packageName,
            int flags, int userId, ITranRemoteCallback callback) {
        // The adapter gets a lambda rather than the caller's callback, so a null callback still
        // reaches notifyRoleResult and is ignored there.
        getService(TranVersion.Core.VERSION_33181).addRoleHolderAsUserExt(roleName, packageName,
                flags, userId, bundle -> notifyRoleResult(callback, bundle));
    }

}
