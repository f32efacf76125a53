/*
 * Wraps one target object and implements four unrelated callback interfaces. Each method casts the
 * target to the type it needs and then delegates to a static helper or to the target itself. Only
 * the methods whose cast matches the target's real type can run without a ClassCastException.
 * TranUEventObserverManager builds it around an ITranUEventObserver, so onUEvent is the path used
 * there.
 */
package com.transsion.hubsdk.api.os;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.pq.TranThubPictureQuality;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import action.BatteryDataAction;

public final class ObserverCallbackAdapter implements TranUEventObserverManager.ITranUEventObserver, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, ThrowingConsumer, BasicMessageChannel.MessageHandler {
    /**
     * Held as Object so that one wrapper can serve any of its interfaces. Each method casts it
     * when it is used.
     */
    public final Object target;

    public ObserverCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run() {
        // The target must be a TranThubPictureQuality. The static helper's result is returned
        // unchanged.
        return TranThubPictureQuality.runTimeOutTask((TranThubPictureQuality) this.target);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // The message must be a list with at least three entries. The casts and get calls happen
        // before the try, so a shorter list or a non-Number entry throws out of this method
        // without any reply being sent.
        GeneratedCameraXLibrary.q0_2 api = (GeneratedCameraXLibrary.q0_2) this.target;
        ArrayList<Object> result = new ArrayList<>();
        ArrayList arrayList = (ArrayList) obj;
        Number first = (Number) arrayList.get(0);
        Number second = (Number) arrayList.get(1);
        Number third = (Number) arrayList.get(2);
        try {
            // Each Number is widened to a Long, and a null entry stays null. For example, the
            // message [1, 2, null] becomes b(1L, 2L, null).
            api.b(first == null ? null : Long.valueOf(first.longValue()),
                    second == null ? null : Long.valueOf(second.longValue()),
                    third == null ? null : Long.valueOf(third.longValue()));
            // On success the reply is a one-element list holding null.
            result.add(0, null);
        } catch (Throwable th) {
            // Any throwable, including an Error, replaces the result with the list built by a(th).
            // The reply below is sent in both cases.
            result = GeneratedCameraXLibrary.a(th);
        }
        reply.reply(result);
    }

    @Override // function.throwing.ThrowingConsumer
    public final void accept(Object obj) {
        // The target must be a BatteryDataAction. The consumed value goes to the static helper
        // untouched.
        HwLordanixDevice.relayDialBinFileResult95((BatteryDataAction) this.target, obj);
    }

    @Override // com.transsion.hubsdk.api.os.TranUEventObserverManager.ITranUEventObserver
    public final void onUEvent() {
        // Routes back through the manager, which calls onUEvent on the wrapped callback only when
        // it is non-null.
        TranUEventObserverManager.dispatchObserver((TranUEventObserverManager.ITranUEventObserver) this.target);
    }
}
