/*
 * Adapts one delegate to two callback styles. As an RxJava Consumer it passes each value to the
 * delegate as a Kotlin Function1. As a Flutter message handler it treats the delegate as the y_2
 * api: it reads two nullable numbers from the message list, widens them to Long, calls a and
 * replies with a list.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

public final class CallbackSubscriber implements io.reactivex.rxjava3.functions.Consumer, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public CallbackSubscriber(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        ((kotlin.jvm.functions.Function1) this.delegate).invoke(value);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.y_2 api = (GeneratedCameraXLibrary.y_2) this.delegate;
        ArrayList wrapError = new ArrayList();
        ArrayList args = (ArrayList) message;
        // Casting to Number accepts any boxed numeric type, and a null entry stays null rather
        // than throwing.
        Number number = (Number) args.get(0);
        Number number2 = (Number) args.get(1);
        try {
            api.a(number == null ? null : Long.valueOf(number.longValue()), number2 == null ? null : Long.valueOf(number2.longValue()));
            // On success the reply is a one-element list holding null; any Throwable from a is
            // replaced by the list GeneratedCameraXLibrary.a builds.
            wrapError.add(0, null);
        } catch (Throwable e) {
            wrapError = GeneratedCameraXLibrary.a(e);
        }
        reply.reply(wrapError);
    }
}
