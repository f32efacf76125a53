/*
 * Holds fixed string keys for update-related values: the device list and its version, an ignore
 * time, the last update dialog detail, and the latest version config.
 */
package com.transsion.baselib.update;

import androidx.annotation.Keep;

import core.KotlinMetadata;

import annotations.NotNull;

@KotlinMetadata
@Keep
public final class Constants {

    @NotNull
    public static final String DEVICE_LIST = "deviceList";

    @NotNull
    public static final String DEVICE_LIST_VERSION_CODE = "deviceListVersion";

    @NotNull
    public static final String IGNORE_TIME = "ignoreTime";

    /**
     * The private constructor leaves this as the only instance.
     */
    @NotNull
    public static final Constants INSTANCE = new Constants();

    @NotNull
    public static final String LAST_UPDATE_DIALOG_DETAIL = "lastUpdateDialogDetail";

    @NotNull
    public static final String LATEST_VERSION_CONFIG = "latestVersionConfig";

    private Constants() {
    }
}
