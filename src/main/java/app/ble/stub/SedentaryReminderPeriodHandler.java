/*
 * Acts as a Kotlin function sink, as a Single source that queries the sedentary reminder period
 * and completes through a wrapping callback, and as a channel handler that starts an asynchronous
 * one-argument call. Each role casts the owner to its own type.
 */
package app.ble.stub;


import com.google.firebase.crashlytics.internal.common.w0_2;

import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.l0_2;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class SedentaryReminderPeriodHandler implements SingleOnSubscribe,
        ThrowingConsumer, BasicMessageChannel.MessageHandler {

    public final Object owner;

    public SedentaryReminderPeriodHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function1) owner).invoke(value);
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        ((DeviceApiHolder) owner).getConnection().querySedentaryReminderPeriod(new w0_2(callback));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.f_2 api = (GeneratedCameraXLibrary.f_2) owner;
        ArrayList list = new ArrayList<>();
        Number number = (Number) ((ArrayList) message).get(0);
        // No reply is sent directly: the list and the reply go to the result object handed to the
        // call, and exceptions from the call are not wrapped here.
        l0_2 result = new l0_2(list, reply);
        api.e(number == null ? null : Long.valueOf(number.longValue()), result);
    }
}
