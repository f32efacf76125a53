package com.transsion.hubsdk.core.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.interfaces.notification.ITranZenModeConfigAdapter;
import com.transsion.hubsdk.notification.ITranNotificationManager;

/** The do-not-disturb backend of an OS with the Thub core: its notification service. */
public class TranThubZenModeConfig implements ITranZenModeConfigAdapter {
    private final ITranNotificationManager mService;

    public TranThubZenModeConfig() {
        mService = ITranNotificationManager.Stub.asInterface(TranServiceManager.getServiceIBinder(Context.NOTIFICATION_SERVICE));
    }

    @Override
    public boolean areAllPriorityOnlyRingerSoundsMuted(NotificationManager.Policy policy) {
        return Boolean.TRUE.equals(new TranTimeOutOrExceptionExecute<Boolean>().timeOutAndExceptionRun(
                () -> mService.areAllPriorityOnlyRingerSoundsMuted(policy), "notification"));
    }
}
