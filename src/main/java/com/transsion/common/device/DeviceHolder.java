package com.transsion.common.device;

import annotations.NonNull;
import annotations.Nullable;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.m2_2;
import kotlinx.coroutines.w0_2;

/**
 * Process-wide static state. deviceCallback and deviceJob stay null until assigned.
 */
public final class DeviceHolder {

    @Nullable
    public static PeriodicSyncCallback deviceCallback;

    @Nullable
    public static m2_2 deviceJob;

    @NonNull
    public static final kotlinx.coroutines.internal.f_2 deviceScope = i0_2.a(w0_2.a);

    public static int deviceMode = 1;
}
