/*
 * Uses one owner object in three roles: a Kotlin function sink, a channel handler passing a
 * nullable Boolean and a number to a two-argument call, and a timing-measure callback that reports
 * to a SingleEmitter whether the timed heart-rate measurement is on.
 */
package app.ble.stub;


import com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback;

import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class HeartRateSwitchHandler implements CRPDeviceTimingMeasureHeartRateCallback,
        ThrowingConsumer, BasicMessageChannel.MessageHandler {

    public final Object owner;

    public HeartRateSwitchHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function1) owner).invoke(value);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.q_2 api = (GeneratedCameraXLibrary.q_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        ArrayList args = (ArrayList) message;
        // The flag is passed through as is, so a null Boolean reaches the call unchanged.
        Boolean enabled = (Boolean) args.get(0);
        Number number = (Number) args.get(1);
        try {
            Long id = number == null ? null : Long.valueOf(number.longValue());
            api.a(enabled, id);
            list.add(0, null);
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }

    @Override
    public void onTimingMeasure(int i) {
        SingleEmitter callback = (SingleEmitter) owner;
        com.tencent.qgame.animplayer.i_2.a("query24hHeartRateSwitchState: ", i);
        // Any positive value counts as switched on: 0 or a negative value yields false, and 5
        // yields true.
        callback.onSuccess(i > 0);
    }
}
