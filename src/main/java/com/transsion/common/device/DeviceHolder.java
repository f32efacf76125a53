/*
 * Holds process-wide device state in static fields: a periodic-sync callback, the job running
 * device work, a coroutine scope on the default dispatcher, and a mode that starts at 1.
 */
package com.transsion.common.device;

import annotations.NonNull;
import annotations.Nullable;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

public final class DeviceHolder {

    @Nullable
    public static PeriodicSyncCallback deviceCallback;

    @Nullable
    public static Job deviceJob;

    @NonNull
    public static final kotlinx.coroutines.CoroutineScope deviceScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public static int deviceMode = 1;
}
