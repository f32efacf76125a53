/*
 * Holds one delegate for two roles: as an RxJava Consumer it passes each item to a Kotlin
 * Function1, and as a Flutter message handler it calls a host API with a Long and replies; an
 * instance only works in the role its delegate's type fits.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public final class LongParamMessageHandler implements Consumer, BasicMessageChannel.MessageHandler {
    // Either the action passed on by accept or the host API called by onMessage
    public final Object delegate;

    public LongParamMessageHandler(Object object) {
        this.delegate = object;
    }

    @Override
    public final void accept(Object object) {
        ((kotlin.jvm.functions.Function1) this.delegate).invoke(object);
    }

    @Override
    public final void onMessage(Object object, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.a0_2 longResultApi = (GeneratedCameraXLibrary.a0_2)this.delegate;
        ArrayList<Object> arrayList = new ArrayList<Object>();
        // A null first item reaches the API as null; the casts sit outside the try, so a message
        // that is not a list throws instead of replying.
        Number v = (Number)((ArrayList)object).get(0);
        try {
            longResultApi.a(v == null ? null : v.longValue());
            // Index 0 of the empty list gives the reply [null], meaning success.
            arrayList.add(0, null);
        } catch (Throwable throwable) {
            arrayList = GeneratedCameraXLibrary.wrapError(throwable);
        }
        reply.reply(arrayList);
    }
}
