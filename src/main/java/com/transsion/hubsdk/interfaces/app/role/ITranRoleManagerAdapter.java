package com.transsion.hubsdk.interfaces.app.role;

import com.transsion.hubsdk.aosp.os.TranAospRemoteCallbackExt;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Role operations that TranRoleManager hands to the AOSP or the Thub backend. */
public interface ITranRoleManagerAdapter {
    void addRoleHolderAsUser(String roleName, String packageName, int flags, int userId);

    boolean addRoleHolderFromController(String roleName, String packageName);

    List<String> getRoleHolders(String roleName);

    void isApplicationVisibleForRole(String roleName, String packageName, Executor callbackExecutor, Consumer<Boolean> result);

    boolean removeRoleHolderFromController(String roleName, String packageName);

    void addRoleHolderAsUserExt(String roleName, String packageName, int flags, int userId,
                                TranAospRemoteCallbackExt.ITranRemoteCallback callback);
}
