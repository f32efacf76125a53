/*
 * Maps a market name reported by the device to a TransSalesMarket constant for a waiting
 * SingleEmitter. It also acts as a Kotlin function sink and as a channel handler that returns the
 * result of a one-argument call. The owner is cast to the type each role needs.
 */
package app.ble.stub;

import android.text.TextUtils;


import com.caltenex.ble.conn.callback.CRPMarketCallback;
import com.transsion.wearablelinksdk.bean.TransSalesMarket;

import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class SalesMarketHandler implements CRPMarketCallback, ThrowingConsumer,
        BasicMessageChannel.MessageHandler {

    public final Object owner;

    public SalesMarketHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function1) owner).invoke(value);
    }

    @Override
    public void onMarketInfo(String marketName) {
        SingleEmitter callback = (SingleEmitter) owner;
        com.caltenex.c0.CommonHelpers.info("onDeviceSalesMarket: " + marketName);
        // Names are compared exactly and case-sensitively with TextUtils.equals, and the first
        // matching constant wins.
        for (TransSalesMarket transSalesMarket : TransSalesMarket.values()) {
            if (TextUtils.equals(transSalesMarket.name(), marketName)) {
                callback.onSuccess(transSalesMarket);
                return;
            }
        }
        // Any unmatched name, including null, falls back to OP, so the emitter always completes
        // with a value.
        callback.onSuccess(TransSalesMarket.OP);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.w_2 api = (GeneratedCameraXLibrary.w_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        Number number = (Number) ((ArrayList) message).get(0);
        try {
            Long id = number == null ? null : Long.valueOf(number.longValue());
            list.add(0, api.a(id));
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }
}
