/*
 * Adapts one delegate two ways. subscribe passes it as a UserInfo, together with the emitter, to
 * DeviceSDKProxy.runSetUserInfo. onMessage treats it as the b_2 api, calls b with the string at
 * index 0 of the message and replies with the result.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

import java.util.ArrayList;

import io.reactivex.CompletableOnSubscribe;

import device.model.UserInfo;

public final class SharedPrefsMessageHandler implements CompletableOnSubscribe, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public SharedPrefsMessageHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.runSetUserInfo((UserInfo) this.delegate, emitter);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        Messages.b_2 api = (Messages.b_2) this.delegate;
        ArrayList arrayList = new ArrayList();
        String argument = (String) ((ArrayList) message).get(0);
        try {
            // The result of b sits at index 0 of the reply, and a Throwable from b is converted
            // into the reply by Messages.a.
            arrayList.add(0, api.b(argument));
        } catch (Throwable e) {
            arrayList = Messages.a(e);
        }
        reply.reply(arrayList);
    }
}
