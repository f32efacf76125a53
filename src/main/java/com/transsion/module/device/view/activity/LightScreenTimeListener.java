/*
 * Item click handler for the light-screen-time choice list in other settings: it passes the chosen
 * position, the activity, the device function entity and the dialog to a coroutine body launched
 * on the IO dispatcher.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogItemClickListener;
import com.transsion.module.device.bean.HistoryConnectDeviceEntity;

public final class LightScreenTimeListener implements OnDialogItemClickListener {
    public final OtherSettingsActivity activity;
    public final HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity entity;

    public LightScreenTimeListener(OtherSettingsActivity otherSettingsActivity, HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity historyConnectDeviceFunctionEntity) {
        this.activity = otherSettingsActivity;
        this.entity = historyConnectDeviceFunctionEntity;
    }

    @Override // com.transsion.common.view.OnDialogItemClickListener
    public final void onItemClick(@NonNull2 AlertDialog dialog, int position) {
        // A fresh scope on Dispatchers.IO is made per click, so the work runs off the main thread
        // and is not bound to the activity's lifecycle; the dialog is handed along rather than
        // dismissed here.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new OtherSettingsActivity$showSetLightScreenTime$2$onClick$1(position, this.activity, this.entity, dialog, null));
    }
}
