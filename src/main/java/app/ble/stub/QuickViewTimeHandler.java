/*
 * Combines a Kotlin function sink, a quick-view time query that completes a SingleEmitter through
 * a callback wrapper built with the emitter and the constant 2, and a channel handler that returns
 * the result of a one-argument call. The owner's type differs from role to role.
 */
package app.ble.stub;


import callback.ValueCallback;


import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class QuickViewTimeHandler implements SingleOnSubscribe,
        ValueCallback, ThrowingConsumer, BasicMessageChannel.MessageHandler {

    public final Object owner;

    public QuickViewTimeHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function1) owner).invoke(value);
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        ((DeviceApiHolder) owner).getConnection().queryQuickViewTime(
                new androidx.camera.camera2.internal.compat.workaround.r_2(callback, 2));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.e_2 api = (GeneratedCameraXLibrary.e_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        Number number = (Number) ((ArrayList) message).get(0);
        try {
            Long id = number == null ? null : Long.valueOf(number.longValue());
            // The call's return value, which may be null, becomes the only element of the success
            // reply; a failure replaces the list with the wrapped error.
            list.add(0, api.d(id));
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }
}
