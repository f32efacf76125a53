/*
 * Adapts the hub SDK's context interface by forwarding most calls to the object that
 * TranContext.get returns for the given context. That same context is also passed as the first
 * argument of each forwarded call. The adapter keeps no state of its own, so every call looks up
 * its delegate again and returns the delegate's result unchanged.
 */
package com.transsion.hubsdk.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;

import com.transsion.hubsdk.TranContext;
import com.transsion.hubsdk.interfaces.content.ITranContextAdapter;

import annotation.Deprecated;
import annotation.NonNull;
import annotation.Nullable;

public class TranThubContext implements ITranContextAdapter {

    /**
     * The options bundle may be null and is passed to the delegate as received.
     */
    @Override
    public void startActivityAsUser(Context context, @NonNull @Deprecated Intent intent, @Nullable Bundle options,
                                    @NonNull UserHandle user) {
        TranContext.get(context).startActivityAsUser(context, intent, options, user);
    }

    /**
     * Overload without an options bundle; it goes to the delegate's own two-argument form and is
     * not routed through the overload above.
     */
    @Override
    public void startActivityAsUser(Context context, @NonNull @Deprecated Intent intent, @NonNull UserHandle user) {
        TranContext.get(context).startActivityAsUser(context, intent, user);
    }

    /**
     * Returns whatever context the delegate builds for the package, flags and user.
     */
    @Override
    public Context createPackageContextAsUser(Context context, @NonNull String packageName, int flags, @NonNull UserHandle user) {
        return TranContext.get(context).createPackageContextAsUser(context, packageName, flags, user);
    }

    @Override
    public int getDisplayId(Context context) {
        return TranContext.get(context).getDisplayId(context);
    }

    @Override
    public UserHandle getUser(Context context) {
        return TranContext.get(context).getUser(context);
    }

    @Override
    public void sendBroadcastAsUser(Context context, Intent intent, UserHandle user) {

    }

    @Override
    public boolean bindServiceAsUser(Context context, Intent intent, ServiceConnection conn, int flags, UserHandle user) {
        return false;
    }
    @Override
    public Intent registerReceiverAsUser(Context context, BroadcastReceiver receiver, UserHandle user,
                                         IntentFilter filter, @Nullable String broadcastPermission, @Nullable Handler scheduler) {
        // Returns the delegate's result unchanged; a null permission or handler is passed through
        // as given.
        return TranContext.get(context).registerReceiverAsUser(context, receiver, user, filter, broadcastPermission,scheduler);
    }
}
