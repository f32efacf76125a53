/*
 * Combines three owner-typed roles: forwarding a value to a Kotlin function, starting a
 * drink-water reminder period query whose adapter completes a SingleEmitter, and answering a
 * channel message with the result of a one-argument call.
 */
package app.ble.stub;

import app.drinkwater.DrinkWaterCallbackAdapter;



import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class DrinkWaterReminderPeriodHandler implements SingleOnSubscribe,
        ThrowingConsumer, BasicMessageChannel.MessageHandler {

    public final Object owner;

    public DrinkWaterReminderPeriodHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function1) owner).invoke(value);
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        ((DeviceApiHolder) owner).getConnection().queryDrinkWaterReminderPeriod(new DrinkWaterCallbackAdapter(callback));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.h_2 api = (GeneratedCameraXLibrary.h_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        // Only position 0 of the message list is read, as a nullable number widened to Long.
        Number number = (Number) ((ArrayList) message).get(0);
        try {
            Long id = number == null ? null : Long.valueOf(number.longValue());
            // Unlike the void handlers, the call's return value is placed at position 0 as the
            // success reply.
            list.add(0, api.c(id));
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }
}
