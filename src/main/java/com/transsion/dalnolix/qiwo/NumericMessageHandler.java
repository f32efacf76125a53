/*
 * Shares one delegate between two roles: accept forwards RxJava items to a Kotlin Function1, and
 * onMessage unpacks a Flutter message, calls a host API with a Long and replies with either a
 * success marker or a wrapped error.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public final class NumericMessageHandler implements Consumer, BasicMessageChannel.MessageHandler {
    // Either the action passed on by accept or the host API called by onMessage
    public final Object delegate;

    public NumericMessageHandler(Object object) {
        this.delegate = object;
    }

    @Override
    public final void accept(Object object) {
        ((kotlin.jvm.functions.Function1) this.delegate).invoke(object);
    }

    @Override
    public final void onMessage(Object object, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.l0_2 numericResultApi = (GeneratedCameraXLibrary.l0_2)this.delegate;
        ArrayList<Object> arrayList = new ArrayList<Object>();
        // The first list item is narrowed with longValue, so an Integer 5 arrives as 5L and a
        // Double 2.7 would arrive as 2; null stays null.
        Number v = (Number)((ArrayList)object).get(0);
        try {
            numericResultApi.a(v == null ? null : v.longValue());
            // Yields [null] as the success reply; if the API throws, the list from wrapError is
            // sent instead.
            arrayList.add(0, null);
        } catch (Throwable throwable) {
            arrayList = GeneratedCameraXLibrary.wrapError(throwable);
        }
        reply.reply(arrayList);
    }
}
