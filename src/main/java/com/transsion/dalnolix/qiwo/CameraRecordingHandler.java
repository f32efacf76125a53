/*
 * Adapts one delegate to an RxJava Action and a Flutter message handler. run hands the delegate to
 * HwLordanixDevice.runRemoveBondSuccess6, and onMessage reads one nullable number from the message
 * list. It widens that number to Long, calls a on the api and replies with a list.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.functions.Action;

public final class CameraRecordingHandler implements Action, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public CameraRecordingHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        HwLordanixDevice.runRemoveBondSuccess6((HwLordanixDevice) this.delegate);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Here delegate must be the b_2 api. run casts the same field to HwLordanixDevice instead.
        GeneratedCameraXLibrary.b_2 api = (GeneratedCameraXLibrary.b_2) this.delegate;
        ArrayList wrapError = new ArrayList();
        ArrayList args = (ArrayList) message;
        Number number = (Number) args.get(0);
        try {
            api.a(number == null ? null : Long.valueOf(number.longValue()));
            // On success the reply list holds only null; if a throws, the list
            // GeneratedCameraXLibrary.a builds from the Throwable is sent instead, so an error
            // from a still gets a reply.
            wrapError.add(0, null);
        } catch (Throwable e) {
            wrapError = GeneratedCameraXLibrary.a(e);
        }
        reply.reply(wrapError);
    }
}
