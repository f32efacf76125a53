/*
 * Forwards Context operations that take an explicit user (starting activities, binding services,
 * creating package contexts, registering and sending broadcasts), plus display and user queries,
 * to an ITranContextAdapter. getService chooses between the Thub-core and AOSP adapters on each
 * call from the version constant the calling method passes, creating each adapter once and caching
 * it. A few methods validate arguments before delegating; the rest pass values straight through,
 * so null handling there is up to the adapter.
 */
package com.transsion.hubsdk.api.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;

import com.transsion.hubsdk.aosp.content.TranAospContext;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.content.TranThubContext;
import com.transsion.hubsdk.interfaces.content.ITranContextAdapter;

import annotation.Deprecated;
import annotation.NonNull;
import annotation.Nullable;

public class TranContextExt {

    private static final String TAG = "TranPackageManager";
    /**
     * Both fields use the interface type; each is filled at most once by getService and reused
     * afterwards.
     */
    private ITranContextAdapter mThubService;
    private ITranContextAdapter mAospService;

    /**
     * Overload with options; it uses a different version constant from the three-argument overload
     * below, so the two can be served by different adapters.
     */
    public void startActivityAsUser(Context context, @NonNull @Deprecated Intent intent, @Nullable Bundle options, @NonNull UserHandle userHandle) {
        getService(TranVersion.Core.VERSION_33141).startActivityAsUser(context,intent,options,userHandle);
    }

    public void startActivityAsUser(Context context, @NonNull @Deprecated Intent intent,@NonNull UserHandle userHandle) {
        getService(TranVersion.Core.VERSION_33131).startActivityAsUser(context,intent,userHandle);
    }
    public boolean bindServiceAsUser(Context context, @NonNull Intent service,
                              @NonNull ServiceConnection conn, int flags, @NonNull UserHandle user) {
        return getService(TranVersion.Core.VERSION_33171).bindServiceAsUser(context,service,conn,flags,user);
    }

    public Context createPackageContextAsUser(Context context, @NonNull String packageName, int flags, @NonNull UserHandle user) throws PackageManager.NameNotFoundException {
        // Explicit check despite the @NonNull annotation, which does not stop a null at runtime.
        if (packageName == null) {
            throw new NullPointerException("package name should not be null");
        }
        // Accepts flags from 0 up to Integer.MAX_VALUE - 1; for example -1 or Integer.MAX_VALUE
        // throw before any adapter is created.
        if(flags < 0 || flags >= Integer.MAX_VALUE){
            throw new IllegalArgumentException("input flag wrong");
        }
        // NameNotFoundException from the adapter propagates unchanged to the caller.
        return getService(TranVersion.Core.VERSION_33161).createPackageContextAsUser(context,packageName,flags,user);
    }

    /**
     * 获取displayId
     */
    public int getDisplayId(Context context) {
        return getService(TranVersion.Core.VERSION_33151).getDisplayId(context);
    }

    /**
     * Returns the Thub-core adapter when the given version is accepted as integrated, otherwise
     * the AOSP adapter; unlike the other managers here it does not log the choice.
     */
    public ITranContextAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            if (mThubService == null) {
                mThubService = new TranThubContext();
            }
            return mThubService;
        } else {
            if (mAospService == null) {
                mAospService = new TranAospContext();
            }
            return mAospService;
        }
    }

    public UserHandle getUser(Context context) {
        // A null context fails here with a NullPointerException before getService runs.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        return getService(TranVersion.Core.VERSION_33231).getUser(context);
    }

    /**
     * 以指定user的角色注册广播
     */
    public Intent registerReceiverAsUser(Context context, BroadcastReceiver receiver,
                                         UserHandle user, IntentFilter filter,
                                         @Nullable String broadcastPermission,
                                         @Nullable Handler scheduler) {
        return getService(TranVersion.Core.VERSION_33141).registerReceiverAsUser(context,receiver,user,filter,broadcastPermission,scheduler);
    }

    /**
     * sendBroadcastAsUser
     */
    public void sendBroadcastAsUser(Context context, Intent intent, UserHandle user) {
        getService(TranVersion.Core.VERSION_33171).sendBroadcastAsUser(context,intent,user);
    }
}
