/*
 * Adapts one delegate two ways. As a Completable source it passes the delegate, as a Date, and the
 * emitter to DeviceSDKProxy.invokeSetDeviceTime. As a Flutter message handler it treats the
 * delegate as the b_2 api, calls f with the two strings from the message list and replies with the
 * result.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

import java.util.ArrayList;
import java.util.Date;

import io.reactivex.CompletableOnSubscribe;

public final class SharedPrefsDateHandler implements CompletableOnSubscribe, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public SharedPrefsDateHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.invokeSetDeviceTime((Date) this.delegate, emitter);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // The method that runs decides the delegate's required type, and the other method's cast
        // throws ClassCastException.
        Messages.b_2 api = (Messages.b_2) this.delegate;
        ArrayList arrayList = new ArrayList();
        ArrayList args = (ArrayList) message;
        String first = (String) args.get(0);
        String second = (String) args.get(1);
        try {
            // The reply list holds f's result at index 0; if f throws, Messages.a builds the reply
            // from the Throwable instead.
            arrayList.add(0, api.f(first, second));
        } catch (Throwable e) {
            arrayList = Messages.a(e);
        }
        reply.reply(arrayList);
    }
}
