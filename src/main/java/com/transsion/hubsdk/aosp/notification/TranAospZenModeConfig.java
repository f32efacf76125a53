package com.transsion.hubsdk.aosp.notification;

import android.app.NotificationManager;
import android.service.notification.ZenModeConfig;

import com.transsion.hubsdk.interfaces.notification.ITranZenModeConfigAdapter;

/** The do-not-disturb backend of an OS without the Thub core: the platform's ZenModeConfig. */
public class TranAospZenModeConfig implements ITranZenModeConfigAdapter {
    @Override
    public boolean areAllPriorityOnlyRingerSoundsMuted(NotificationManager.Policy policy) {
        return ZenModeConfig.areAllPriorityOnlyRingerSoundsMuted(policy);
    }
}
