package com.transsion.hubsdk.aosp.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;

import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.interfaces.content.ITranContextAdapter;

/** The context backend of an OS without the Thub core: the platform Context's calls for a user. */
public class TranAospContext implements ITranContextAdapter {
    private static final String TAG = TranAospContext.class.getSimpleName();

    @Override
    public void sendBroadcastAsUser(Context context, Intent intent, UserHandle user) {
        context.sendBroadcastAsUser(intent, user);
    }

    @Override
    public Context createPackageContextAsUser(Context context, String packageName, int flags, UserHandle user) {
        try {
            return context.createPackageContextAsUser(packageName, flags, user);
        } catch (PackageManager.NameNotFoundException e) {
            TranSdkLog.w(TAG, "createPackageContextAsUser: no package " + packageName);
            return null;
        }
    }

    @Override
    public UserHandle getUser(Context context) {
        return context.getUser();
    }

    @Override
    public void startActivityAsUser(Context context, Intent intent, UserHandle user) {
        context.startActivityAsUser(intent, user);
    }

    @Override
    public boolean bindServiceAsUser(Context context, Intent service, ServiceConnection conn, int flags, UserHandle user) {
        return context.bindServiceAsUser(service, conn, flags, user);
    }

    @Override
    public Intent registerReceiverAsUser(Context context, BroadcastReceiver receiver, UserHandle user, IntentFilter filter,
                                         String broadcastPermission, Handler scheduler) {
        return context.registerReceiverAsUser(receiver, user, filter, broadcastPermission, scheduler);
    }

    @Override
    public void startActivityAsUser(Context context, Intent intent, Bundle options, UserHandle userId) {
        context.startActivityAsUser(intent, options, userId);
    }

    @Override
    public int getDisplayId(Context context) {
        return context.getDisplayId();
    }
}
