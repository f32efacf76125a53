/*
 * Wraps one target object for two roles. onUEvent casts the target to
 * ITranUEventObserverContainUEvent and passes the event to the manager's dispatchUEvent. onMessage
 * treats the target as a q0_2 API and replies to a message list.
 */
package com.transsion.hubsdk.api.os;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

public final class UEventCallbackAdapter implements TranUEventObserverManager.ITranUEventObserverContainUEvent, BasicMessageChannel.MessageHandler {
    public final Object target;

    public UEventCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onUEvent(TranUEvent tranUEvent) {
        TranUEventObserverManager.dispatchUEvent((TranUEventObserverManager.ITranUEventObserverContainUEvent) this.target, tranUEvent);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // The message must hold at least one entry. The cast and get call run outside the try, so
        // a bad message throws without sending a reply.
        GeneratedCameraXLibrary.q0_2 api = (GeneratedCameraXLibrary.q0_2) this.target;
        ArrayList<Object> result = new ArrayList<>();
        ArrayList arrayList = (ArrayList) obj;
        Number number = (Number) arrayList.get(0);
        try {
            // The first Number is widened to a Long, or stays null. For example, the message [5]
            // calls c(5L), and the reply list holds that call's return value at index 0.
            result.add(0, api.c(number == null ? null : Long.valueOf(number.longValue())));
        } catch (Throwable th) {
            // Any throwable replaces the result with a(th), and the reply is still sent.
            result = GeneratedCameraXLibrary.a(th);
        }
        reply.reply(result);
    }
}
