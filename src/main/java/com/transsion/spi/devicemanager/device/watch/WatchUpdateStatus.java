/*
 * Groups the watch update status codes, valued 1 to 5, as int constants, with one shared INSTANCE.
 */
package com.transsion.spi.devicemanager.device.watch;

import core.KotlinMetadata;

import app.annotation3.NonNull2;

/**
 * Field Description:watch update status
 */

@KotlinMetadata
public final class WatchUpdateStatus {
    @NonNull2
    public static final WatchUpdateStatus INSTANCE = new WatchUpdateStatus();
    public static final int STATUS_UPDATE_FAIL = 5;
    public static final int STATUS_UPDATE_NEW_VERSION = 3;
    public static final int STATUS_UPDATE_OVERTIME = 1;
    public static final int STATUS_UPDATE_SUCCESS = 4;
    public static final int STATUS_UPDATE_VERSION_LATEST = 2;

    /**
     * Private, so INSTANCE stays the only object of this type.
     */
    private WatchUpdateStatus() {
    }
}
