/*
 * Declares one call that binds a service from a Context, an Intent, a ServiceConnection and int
 * flags, and reports the outcome as a boolean.
 */
package com.transsion.spi.app;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import core.KotlinMetadata;

import annotations.NonNull;

@KotlinMetadata
public interface IServiceRouterApi {
    public boolean bindMainService(@NonNull Context context, @NonNull Intent intent, @NonNull ServiceConnection serviceConnection, int flags);
}
