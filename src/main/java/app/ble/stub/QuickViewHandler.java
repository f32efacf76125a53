/*
 * One owner object serves four roles and is cast separately in each method: a Kotlin function
 * sink, a quick-view query that completes a SingleEmitter through a wrapping callback, a channel
 * handler passing three nullable numbers to a void call, and a timed remote audio-manager query
 * for the timeout wrapper.
 */
package app.ble.stub;


import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.media.TranThubAudioManager;

import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class QuickViewHandler implements SingleOnSubscribe,
        TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, ThrowingConsumer,
        BasicMessageChannel.MessageHandler {

    public final Object owner;

    public QuickViewHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function1) owner).invoke(value);
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        ((DeviceApiHolder) owner).getConnection().queryQuickView(new com.google.firebase.components.a_2(callback));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.c_2 api = (GeneratedCameraXLibrary.c_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        // Positions 0 to 2 each hold a nullable number, and each is widened to Long on its own, so
        // [1, null, 3] becomes 1L, null and 3L.
        ArrayList args = (ArrayList) message;
        Number number = (Number) args.get(0);
        Number number1 = (Number) args.get(1);
        Number number2 = (Number) args.get(2);
        try {
            api.b(number == null ? null : Long.valueOf(number.longValue()),
                    number1 == null ? null : Long.valueOf(number1.longValue()),
                    number2 == null ? null : Long.valueOf(number2.longValue()));
            list.add(0, null);
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        // One reply is sent per message: either the success list or the wrapped error.
        reply.reply(list);
    }

    @Override
    public Object runForResult() {
        return TranThubAudioManager.runRemoteQuery((TranThubAudioManager) owner);
    }
}
