/*
 * Adapts one delegate to an RxJava Consumer, which passes each value to it as a Kotlin Function1.
 * It also adapts it to a Flutter message handler that treats it as the d_2 api, calls a with the
 * string at index 0 of the message and replies with the result.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.urllauncher.Messages;

import java.util.ArrayList;

public final class UrlLauncherMessageHandler implements io.reactivex.rxjava3.functions.Consumer, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public UrlLauncherMessageHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        ((kotlin.jvm.functions.Function1) this.delegate).invoke(value);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        Messages.d_2 api = (Messages.d_2) this.delegate;
        ArrayList arrayList = new ArrayList();
        String argument = (String) ((ArrayList) message).get(0);
        try {
            // A Throwable from a is turned into the reply by Messages.a, so the caller still
            // receives a list.
            arrayList.add(0, api.a(argument));
        } catch (Throwable e) {
            arrayList = Messages.a(e);
        }
        reply.reply(arrayList);
    }
}
