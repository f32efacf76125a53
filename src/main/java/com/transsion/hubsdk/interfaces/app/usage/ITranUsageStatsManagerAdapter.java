package com.transsion.hubsdk.interfaces.app.usage;

import android.app.usage.UsageEvents;

/**
 * The usage-stats calls that the Thub and AOSP managers both give.
 */
public interface ITranUsageStatsManagerAdapter {
    UsageEvents queryEventsForPackageForUser(long beginTime, long endTime, int userId, String callingPackage, String pkg);
}
