package com.transsion.hubsdk.core.app.role;

import android.content.Context;
import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.aosp.os.TranAospRemoteCallbackExt;
import com.transsion.hubsdk.app.role.ITranRoleManager;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.interfaces.app.role.ITranRoleManagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** The role backend of an OS with the Thub core: its role service. A failed call is logged and gives nothing. */
public class TranThubRoleManager implements ITranRoleManagerAdapter {
    private static final String TAG = TranThubRoleManager.class.getSimpleName();
    private final ITranRoleManager mService;

    public TranThubRoleManager() {
        mService = ITranRoleManager.Stub.asInterface(TranServiceManager.getServiceIBinder(Context.ROLE_SERVICE));
    }

    @Override
    public void addRoleHolderAsUser(String roleName, String packageName, int flags, int userId) {
        try {
            mService.addRoleHolderAsUser(roleName, packageName, flags, userId, null);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "addRoleHolderAsUser fail " + e);
        }
    }

    @Override
    public boolean addRoleHolderFromController(String roleName, String packageName) {
        try {
            return mService.addRoleHolderFromController(roleName, packageName);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "addRoleHolderFromController fail " + e);
            return false;
        }
    }

    @Override
    public List<String> getRoleHolders(String roleName) {
        try {
            return mService.getRoleHolders(roleName);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "getRoleHolders fail " + e);
            return new ArrayList<>();
        }
    }

    @Override
    public void isApplicationVisibleForRole(String roleName, String packageName, Executor callbackExecutor, Consumer<Boolean> result) {
        boolean visible;
        try {
            visible = mService.isApplicationVisibleForRole(roleName, packageName);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "isApplicationVisibleForRole fail " + e);
            visible = false;
        }
        boolean answer = visible;
        callbackExecutor.execute(() -> result.accept(answer));
    }

    @Override
    public boolean removeRoleHolderFromController(String roleName, String packageName) {
        try {
            return mService.removeRoleHolderFromController(roleName, packageName);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "removeRoleHolderFromController fail " + e);
            return false;
        }
    }

    @Override
    public void addRoleHolderAsUserExt(String roleName, String packageName, int flags, int userId,
                                       TranAospRemoteCallbackExt.ITranRemoteCallback callback) {
        try {
            mService.addRoleHolderAsUser(roleName, packageName, flags, userId, callback);
        } catch (RemoteException e) {
            TranSdkLog.e(TAG, "addRoleHolderAsUserExt fail " + e);
            callback.onResult(null);
        }
    }
}
