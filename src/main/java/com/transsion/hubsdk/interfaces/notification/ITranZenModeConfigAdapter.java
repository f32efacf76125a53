package com.transsion.hubsdk.interfaces.notification;

import android.app.NotificationManager;

/** Do-not-disturb questions that TranZenModeConfig hands to the AOSP or the Thub backend. */
public interface ITranZenModeConfigAdapter {
    boolean areAllPriorityOnlyRingerSoundsMuted(NotificationManager.Policy policy);
}
