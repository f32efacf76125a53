package com.transsion.hubsdk.aosp.app.role;

import android.app.role.RoleManager;
import android.os.Bundle;
import android.os.UserHandle;

import com.transsion.hubsdk.TranHubSdkManager;
import com.transsion.hubsdk.aosp.os.TranAospRemoteCallbackExt;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.interfaces.app.role.ITranRoleManagerAdapter;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** The role backend of an OS without the Thub core: the platform's RoleManager. */
public class TranAospRoleManager implements ITranRoleManagerAdapter {
    private static final String TAG = TranAospRoleManager.class.getSimpleName();

    private RoleManager roleManager() {
        return TranHubSdkManager.getInstance().getContext().getSystemService(RoleManager.class);
    }

    @Override
    public void addRoleHolderAsUser(String roleName, String packageName, int flags, int userId) {
        roleManager().addRoleHolderAsUser(roleName, packageName, flags, UserHandle.of(userId), Runnable::run,
                successful -> TranSdkLog.i(TAG, "addRoleHolderAsUser " + roleName + " " + successful));
    }

    @Override
    public boolean addRoleHolderFromController(String roleName, String packageName) {
        return roleManager().addRoleHolderFromController(roleName, packageName);
    }

    @Override
    public List<String> getRoleHolders(String roleName) {
        return roleManager().getRoleHolders(roleName);
    }

    @Override
    public void isApplicationVisibleForRole(String roleName, String packageName, Executor callbackExecutor, Consumer<Boolean> result) {
        roleManager().isApplicationVisibleForRole(roleName, packageName, callbackExecutor, result);
    }

    @Override
    public boolean removeRoleHolderFromController(String roleName, String packageName) {
        return roleManager().removeRoleHolderFromController(roleName, packageName);
    }

    @Override
    public void addRoleHolderAsUserExt(String roleName, String packageName, int flags, int userId,
                                       TranAospRemoteCallbackExt.ITranRemoteCallback callback) {
        roleManager().addRoleHolderAsUser(roleName, packageName, flags, UserHandle.of(userId), Runnable::run,
                successful -> callback.onResult(successful ? new Bundle() : null));
    }
}
