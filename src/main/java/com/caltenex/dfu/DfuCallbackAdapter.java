/*
 * Adapts one held object to four callback interfaces, and each interface method casts target to
 * the type that method needs. So a given instance works only through the interface its target
 * suits; any other entry point fails with ClassCastException. The entry points share no state
 * inside the class, but two of them write to singleton holders.
 */
package com.caltenex.dfu;

import com.caltenex.ble.conn.callback.CRPJieliDfuPackageLengthCallback;

import app.ble.stub.DeviceApiHolder;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

import firmware.FirmwareVersionManager;

import function.throwing.ThrowingConsumer;

import jieli.JieliDfuManager;

import ble.protocol.WatchCommandSender;


import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

public final class DfuCallbackAdapter implements
        CRPJieliDfuPackageLengthCallback,
        SingleOnSubscribe,
        ThrowingConsumer,
        BasicMessageChannel.MessageHandler {
    public final Object target;

    public DfuCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((kotlin.jvm.functions.Function1) target).invoke(obj);
    }

    @Override
    public final void subscribe(SingleEmitter resultCallback) {
        onVersionQuery(resultCallback);
    }

    /**
     * Stores the emitter in the shared version-manager holder before sending the query; nothing
     * here completes the emitter.
     */
    public final void onVersionQuery(SingleEmitter resultCallback) {
        DeviceApiHolder host = (DeviceApiHolder) target;
        FirmwareVersionManager.Holder.INSTANCE.resultCallback = resultCallback;
        host.getConnection().queryFrimwareVersion(new WatchCommandSender());
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.g_2 api = (GeneratedCameraXLibrary.g_2) target;
        ArrayList<Object> wrapped = new ArrayList<>();
        // The first list entry is read as Number so either integer width converts to Long, and a
        // null stays null.
        ArrayList<Object> args = (ArrayList<Object>) message;
        Number deviceIdNum = (Number) args.get(0);
        try {
            Long deviceId = (deviceIdNum == null) ? null : deviceIdNum.longValue();
            wrapped.add(0, api.c(deviceId));
        } catch (Throwable t) {
            // A failure in the conversion or the call swaps in the error list, so exactly one
            // reply is sent.
            wrapped = GeneratedCameraXLibrary.wrapError(t);
        }
        reply.reply(wrapped);
    }

    @Override
    public final void onPackageLength(int packetSize) {
        FirmwareTransfer host = (FirmwareTransfer) target;
        JieliDfuManager.Holder.INSTANCE.pendingCallback = null;
        host.packetSize = packetSize;
        // Example: 1000 bytes at size 256 gives 3 + 1 = 4 packets. A size of zero throws
        // ArithmeticException after packetSize is already stored.
        host.packetCount = (host.firmwareData.length / packetSize) + 1;
    }
}
