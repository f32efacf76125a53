package com.transsion.module.device.view.activity;

import android.app.Dialog;

import com.transsion.module.device.bean.HistoryConnectDeviceEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that LightScreenTimeListener launches for a chosen screen-on time: it sends the
 * choice to the watch and updates the row (LightScreenTimeSelection.kt).
 */
final class OtherSettingsActivity$showSetLightScreenTime$2$onClick$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final int position;
    private final OtherSettingsActivity activity;
    private final HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity entity;
    private final Dialog dialog;

    OtherSettingsActivity$showSetLightScreenTime$2$onClick$1(int position, OtherSettingsActivity activity,
            HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity entity, Dialog dialog, Continuation<?> completion) {
        this.position = position;
        this.activity = activity;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LightScreenTimeSelectionKt.selectLightScreenTime(activity, position, entity, dialog, continuation);
    }
}
