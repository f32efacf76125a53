// Stand-in for the phone maker's OS context extension (com.transsion.hubsdk.TranContext), which
// runs a context's calls as another user: this host has one user, so each call runs on the given
// context through the public Android API.
package com.transsion.hubsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.UserHandle;
import android.view.Display;

public final class TranContext {
    private static final TranContext INSTANCE = new TranContext();

    private TranContext() {}

    public static TranContext get(Context context) {
        return INSTANCE;
    }

    public void startActivityAsUser(Context context, Intent intent, Bundle options, UserHandle user) {
        context.startActivity(intent, options);
    }

    public void startActivityAsUser(Context context, Intent intent, UserHandle user) {
        context.startActivity(intent);
    }

    public Context createPackageContextAsUser(Context context, String packageName, int flags, UserHandle user) {
        try {
            return context.createPackageContext(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getDisplayId(Context context) {
        return Display.DEFAULT_DISPLAY;
    }

    public UserHandle getUser(Context context) {
        return Process.myUserHandle();
    }

    public Intent registerReceiverAsUser(Context context, BroadcastReceiver receiver, UserHandle user,
            IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }
}
