/*
 * Answers a zen-mode policy query by handing it to one of two adapters, chosen by a core version
 * check. Each adapter is created lazily and cached in its own field. The version check runs again
 * on every call.
 */
package com.transsion.hubsdk.api.notification;

import android.app.NotificationManager;

import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.interfaces.notification.ITranZenModeConfigAdapter;

import annotation.NonNull;

public class TranZenModeConfig {
    private com.transsion.hubsdk.aosp.notification.TranAospZenModeConfig mAospService;
    private com.transsion.hubsdk.core.notification.TranThubZenModeConfig mThubService;

    public TranZenModeConfig() {}

    /**
     * Each branch builds its adapter on first use and reuses it afterwards, so there is at most
     * one of each kind per instance. Because the check runs on every call, different minVersion
     * values can return different adapters from the same instance.
     */
    public ITranZenModeConfigAdapter getService(String minVersion) {
        if (TranVersion.isIntegratedThubCore(minVersion)) {
            if (mThubService == null) {
                mThubService = new com.transsion.hubsdk.core.notification.TranThubZenModeConfig();
            }
            return mThubService;
        } else {
            if (mAospService == null) {
                mAospService = new com.transsion.hubsdk.aosp.notification.TranAospZenModeConfig();
            }
            return mAospService;
        }
    }

    public boolean areAllPriorityOnlyRingerSoundsMuted(@NonNull NotificationManager.Policy policy) {
        // The policy is passed through unchanged. The version constant only decides which adapter
        // answers.
        return getService(TranVersion.Core.VERSION_33271).areAllPriorityOnlyRingerSoundsMuted(policy);
    }
}
