/*
 * Declares user-scoped versions of Context operations for another layer to implement: sending
 * broadcasts, starting activities, binding services, registering receivers and creating package
 * contexts for a given UserHandle, plus reading a context's user and display id. Every method
 * takes the Context to act on as its first argument, so one adapter can serve any number of
 * contexts.
 */
package com.transsion.hubsdk.interfaces.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;

import annotation.NonNull;
import annotation.Nullable;

public interface ITranContextAdapter {
    void sendBroadcastAsUser(Context context, Intent intent, UserHandle user);

    Context createPackageContextAsUser(Context context, @NonNull String packageName,
                                       int flags, @NonNull UserHandle user);

    UserHandle getUser(Context context);

    void startActivityAsUser(Context context, @NonNull Intent intent, @NonNull UserHandle user);

    boolean bindServiceAsUser(Context context, @NonNull Intent service,
                              @NonNull ServiceConnection conn, int flags, @NonNull UserHandle user);

    Intent registerReceiverAsUser(Context context, BroadcastReceiver receiver, UserHandle user,
                                  IntentFilter filter, @Nullable String broadcastPermission,
                                  @Nullable Handler scheduler);

    /**
     * Overload of the earlier startActivityAsUser that also passes an options Bundle, which may be
     * null.
     */
    void startActivityAsUser(Context context, @NonNull Intent intent, @Nullable Bundle options, @NonNull UserHandle userId);

    int getDisplayId(Context context);

}
