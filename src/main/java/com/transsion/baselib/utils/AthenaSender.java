/*
 * Logs each event key, then forwards the key and bundle to a_2.c with the device type only after
 * athenaDeviceType has been set; until then events are logged but not forwarded.
 */
package com.transsion.baselib.utils;

import android.os.Bundle;

import annotations.Nullable;

import com.caltenex.ble.lordanix.dfu.a_2;

public final class AthenaSender {
    @Nullable
    public static Integer athenaDeviceType;

    public static final void sendAthenaData(@Nullable String key, @Nullable Bundle data) {
        BaseLibLogger.INSTANCE.info("sendAthenaData:".concat(key));
        // Copied into a local so the null check and the unboxing below see the same value.
        Integer type = athenaDeviceType;
        if (type != null) {
            a_2.c(key, type.intValue(), data);
        }
    }
}
