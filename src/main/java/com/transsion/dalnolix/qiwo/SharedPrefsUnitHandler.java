/*
 * Adapts one delegate two ways. subscribe passes it as a Unit, together with the emitter, to
 * DeviceSDKProxy.invokeSetUnit. onMessage treats it as the b_2 api, calls i with a nullable Long
 * and a string taken from the message list and replies with the result.
 */
package com.transsion.dalnolix.qiwo;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

import java.util.ArrayList;

import io.reactivex.CompletableOnSubscribe;

public final class SharedPrefsUnitHandler implements CompletableOnSubscribe, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public SharedPrefsUnitHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.invokeSetUnit((Unit) this.delegate, emitter);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        Messages.b_2 api = (Messages.b_2) this.delegate;
        ArrayList arrayList = new ArrayList();
        ArrayList args = (ArrayList) message;
        String argument = (String) args.get(0);
        // Index 1 may arrive as an Integer or a Long; either is widened to a Long here
        // before the call.
        Long number = args.get(1) == null ? null : ((Number) args.get(1)).longValue();
        try {
            // Arguments reach i in reverse of message order: the number from index 1 first, then
            // the string from index 0. A Throwable from i becomes the reply via Messages.a.
            arrayList.add(0, api.i(number, argument));
        } catch (Throwable e) {
            arrayList = Messages.a(e);
        }
        reply.reply(arrayList);
    }
}
