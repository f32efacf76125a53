/*
 * Adapts one delegate to an RxJava Action, whose run passes it to
 * HwLordanixDevice.runQuickReplyCallbackSuccess61. It also adapts it to a Flutter message handler
 * that treats it as the t0_2 api. onMessage turns a nullable number into a Long and an ordinal
 * into a VideoQuality, calls b and replies with its result.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.functions.Action;

public final class VideoQualityHandler implements Action, BasicMessageChannel.MessageHandler {
    public final Object delegate;

    public VideoQualityHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        HwLordanixDevice.runQuickReplyCallbackSuccess61((HwLordanixDevice) this.delegate);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.t0_2 api = (GeneratedCameraXLibrary.t0_2) this.delegate;
        ArrayList wrapError = new ArrayList();
        ArrayList args = (ArrayList) message;
        Number number = (Number) args.get(0);
        Object qualityOrdinal = args.get(1);
        Long identifier = null;
        // Index 1 holds an enum ordinal, so 0 maps to the first VideoQuality constant. The ordinal
        // is cast to Integer and resolved before the try, so an error here is not wrapped by
        // GeneratedCameraXLibrary.a.
        GeneratedCameraXLibrary.VideoQuality videoQuality = qualityOrdinal == null ? null : GeneratedCameraXLibrary.VideoQuality.values()[((Integer) args.get(1)).intValue()];
        try {
            if (number != null) {
                identifier = Long.valueOf(number.longValue());
            }
            wrapError.add(0, api.b(identifier, videoQuality));
        } catch (Throwable e) {
            wrapError = GeneratedCameraXLibrary.a(e);
        }
        reply.reply(wrapError);
    }
}
