/*
 * Handles confirmation of unbinding a connected device: it dismisses the dialog and launches a
 * coroutine in the connected fragment's lifecycle scope that calls removeConnectedDevice with the
 * fragment and the stored history entity.
 */
package com.transsion.module.device.view.fragment;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;
import com.transsion.module.device.bean.HistoryConnectDeviceEntity;

public final class UntieDeviceConfirmListener implements OnDialogButtonClickListener {
    public final DeviceConnectedFragment fragment;
    /**
     * Set once in the constructor; names the device record that removeConnectedDevice works on.
     */
    public final HistoryConnectDeviceEntity entity;

    public UntieDeviceConfirmListener(DeviceConnectedFragment fragment, HistoryConnectDeviceEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    /**
     * The launched lambda ignores its scope argument and hands its continuation to
     * removeConnectedDevice, which may suspend until the removal finishes.
     */
    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        // The dialog closes first; the fragment and entity then go to removeConnectedDevice.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) ->
                        UnbindDeviceKt.removeConnectedDevice(fragment, entity, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation)
        );
    }
}
