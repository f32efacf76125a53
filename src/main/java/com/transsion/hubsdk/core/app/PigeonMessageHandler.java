/*
 * Wraps a single target object and uses it for two separate tasks. As a timed runnable, run()
 * hands the target to TranThubActivityManager.runServiceCall. As a message-channel handler,
 * onMessage() treats the target as a GeneratedCameraXLibrary.i1_2. Each path casts the target, so
 * only the path that matches the target's actual type can work.
 */
package com.transsion.hubsdk.core.app;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

public final class PigeonMessageHandler implements TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, BasicMessageChannel.MessageHandler {

    public final Object target;

    public PigeonMessageHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object run() {
        return TranThubActivityManager.runServiceCall((TranThubActivityManager) target);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.i1_2 api = (GeneratedCameraXLibrary.i1_2) target;
        ArrayList<Object> wrapped = new ArrayList<Object>();
        // The message is read as a list whose first element is the numeric id. This cast happens
        // before the try block.
        Number number = (Number) ((ArrayList) message).get(0);
        try {
            // A missing argument is passed on as null
            Long id = number == null ? null : number.longValue();
            wrapped.add(0, api.c(id));
        } catch (Throwable th) {
            // On any throwable, the reply carries the list that GeneratedCameraXLibrary.a builds
            // from it instead of the call's result.
            wrapped = GeneratedCameraXLibrary.a(th);
        }
        reply.reply(wrapped);
    }
}
