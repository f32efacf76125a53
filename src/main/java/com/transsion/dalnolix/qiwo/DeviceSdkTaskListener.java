/*
 * One object serves three roles. As a Completable source it forwards the emitter to
 * DeviceSDKProxy.invokeDisconnect, and as a Single source it forwards it to
 * DeviceSDKProxy.runGetHeartrates. As a Task continuation it returns a task already completed with
 * null.
 */
package com.transsion.dalnolix.qiwo;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import io.reactivex.CompletableOnSubscribe;

public final class DeviceSdkTaskListener implements io.reactivex.SingleOnSubscribe, SuccessContinuation, CompletableOnSubscribe {
    @Override
    public final Task then(Object obj) {
        a_2.a_3 value = (a_2.a_3) obj;
        // The input is cast first, so a value of another type throws before the completed task is
        // returned.
        return Tasks.forResult(null);
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.invokeDisconnect(emitter);
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.runGetHeartrates(emitter);
    }
}
