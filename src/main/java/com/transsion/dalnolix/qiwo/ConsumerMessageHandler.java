/*
 * Adapts one delegate to an RxJava Consumer, which passes each value to it as a Kotlin Function1.
 * It also adapts it to a Flutter message handler, which treats it as the g1_2 api.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.y0_2;

import java.util.ArrayList;

public final class ConsumerMessageHandler implements io.reactivex.rxjava3.functions.Consumer, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public ConsumerMessageHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        ((kotlin.jvm.functions.Function1) this.delegate).invoke(value);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.g1_2 api = (GeneratedCameraXLibrary.g1_2) this.delegate;
        // No reply is sent here; the Boolean at index 0 goes to b along with a y0_2 built from a
        // fresh list and the reply.
        api.b((Boolean) ((ArrayList) message).get(0), new y0_2(new ArrayList(), reply));
    }
}
