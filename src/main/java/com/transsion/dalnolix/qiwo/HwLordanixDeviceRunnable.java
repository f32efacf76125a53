/*
 * Adapts one delegate to an RxJava Action and a Flutter message handler. run passes the delegate
 * as a HwLordanixDevice to HwLordanixDevice.logDisconnectSuccess. onMessage treats it as the q0_2
 * api, reads two nullable numbers from the message list, widens them to Long, calls a and replies.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.functions.Action;

public final class HwLordanixDeviceRunnable implements Action, BasicMessageChannel.MessageHandler {
    /**
     * Holds a HwLordanixDevice when used through run, or the api when used through onMessage. Each
     * method casts it to its own type.
     */
    public final Object delegate;

    public HwLordanixDeviceRunnable(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        HwLordanixDevice.logDisconnectSuccess((HwLordanixDevice) this.delegate);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.q0_2 api = (GeneratedCameraXLibrary.q0_2) this.delegate;
        ArrayList wrapError = new ArrayList();
        ArrayList args = (ArrayList) message;
        // Casting to Number accepts any boxed numeric type, and the null checks below keep a
        // missing argument null instead of throwing.
        Number number = (Number) args.get(0);
        Number number2 = (Number) args.get(1);
        try {
            api.a(number == null ? null : Long.valueOf(number.longValue()), number2 == null ? null : Long.valueOf(number2.longValue()));
            // The success reply is a single-element list holding null; a Throwable from a is
            // turned into the reply list by GeneratedCameraXLibrary.a.
            wrapError.add(0, null);
        } catch (Throwable e) {
            wrapError = GeneratedCameraXLibrary.a(e);
        }
        reply.reply(wrapError);
    }
}
