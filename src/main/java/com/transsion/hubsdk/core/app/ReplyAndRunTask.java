/*
 * Holds one target and acts either as a timed runnable that delegates to runTimedQuery, or as a
 * message handler that replies with a one-element list holding the result of c on the target.
 */
package com.transsion.hubsdk.core.app;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

public final class ReplyAndRunTask implements TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, BasicMessageChannel.MessageHandler {
    public final Object target;

    @Override
    public final Object run() {
        return TranThubActivityManager.runTimedQuery((TranThubActivityManager) target);
    }
    @Override
    public final void onMessage(Object object, BasicMessageChannel.Reply reply) {
        // The incoming message is ignored; only the target is read.
        GeneratedCameraXLibrary.g1_2 api = (GeneratedCameraXLibrary.g1_2)target;
        ArrayList<Object> wrapped = new ArrayList();
        try {
            Long output = api.c();
            wrapped.add(0, output);
        } catch (Throwable exception) {
            // Any Throwable from c becomes the wrapError form, so the reply below is still sent.
            wrapped = GeneratedCameraXLibrary.wrapError(exception);
        }
        reply.reply(wrapped);
    }

    public ReplyAndRunTask(Object obj) {
        this.target = obj;
    }
}
