/*
 * Holds one target object and serves it through four callback interfaces, each of which casts the
 * target to the type it expects and hands work to a static helper or to the target itself. Only
 * the callback whose cast matches the constructor argument can run; any other throws
 * ClassCastException. The final target is the only state.
 */
package com.transsion.hubsdk.core.app;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.dalnolix.qiwo.DeviceSDKProxy;
import com.transsion.dalnolix.qiwo.HwLordanixDevice$querySedentaryInfo$1;
import com.transsion.dalnolix.qiwo.bean.MyDrinkWaterReminder;
import com.transsion.dalnolix.qiwo.bean.MySedentaryReminder;
import com.transsion.dalnolix.qiwo.util.DeviceCacheUtils;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.CompletableEmitter;
import reactive.CompletableOnSubscribe;

public final class ReminderReplyTask implements TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, CompletableOnSubscribe, DeviceCacheUtils.Function, BasicMessageChannel.MessageHandler {
    /**
     * Set once in the constructor and never checked, so its runtime type decides which of the
     * callbacks below can be used.
     */
    public final Object target;

    @Override
    public final Object run() {
        return TranThubActivityManager.runTimedCall((TranThubActivityManager) this.target);
    }
    @Override
    public final Object apply(Object object) {
        // The incoming object must be a JSONObject, and the value from applyResult is returned
        // unchanged.
        return HwLordanixDevice$querySedentaryInfo$1.applyResult((MySedentaryReminder) this.target, (JSONObject) object);
    }
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        MyDrinkWaterReminder reminder = (MyDrinkWaterReminder)this.target;
        // The emitter is passed on, so completing or failing the Completable is left to
        // setDrinkWaterReminder2.
        DeviceSDKProxy.setDrinkWaterReminder2(reminder, emitter);
    }

    @Override
    public final void onMessage(Object object, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.i1_2 api = (GeneratedCameraXLibrary.i1_2)this.target;
        ArrayList<Object> wrapped = new ArrayList<>();
        // The message must be a list whose first element is a Number or null. This cast sits
        // outside the try, so a bad message throws instead of replying.
        Number input = (Number)((ArrayList)object).get(0);
        try {
            // Null stays null; otherwise the number is widened or truncated to long, e.g. Integer
            // 5 becomes 5L.
            Long value = input == null ? null : input.longValue();
            wrapped.add(0, api.b(value));
        } catch (Throwable exception) {
            // Any Throwable from the conversion or from b replaces the list with the wrapError
            // form, so the reply is still sent.
            wrapped = GeneratedCameraXLibrary.wrapError(exception);
        }
        reply.reply(wrapped);
    }

    public ReminderReplyTask(Object object) {
        this.target = object;
    }
}
