/*
 * Bridges contact-config results and channel replies to an owner whose type depends on the role
 * used: a Kotlin function, a SingleEmitter, or a reply target. onContactConfig stores the received
 * config in the shared quick-contact store and then completes the emitter with the config's count.
 */
package app.ble.stub;


import com.caltenex.ble.conn.bean.CRPContactConfigInfo;
import com.caltenex.ble.conn.callback.CRPContactConfigCallback;

import contact.QuickContactStore;

import function.throwing.ThrowingConsumer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class ContactConfigHandler implements CRPContactConfigCallback, ThrowingConsumer,
        BasicMessageChannel.Reply {

    public final Object owner;

    public ContactConfigHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        ((kotlin.jvm.functions.Function1) owner).invoke(value);
    }

    @Override
    public void onContactConfig(CRPContactConfigInfo config) {
        SingleEmitter callback = (SingleEmitter) owner;
        com.caltenex.c0.CommonHelpers.info("onSupportQuickContact: " + config);
        // Stored before completing the emitter, so code that runs on success already sees the new
        // config in the store.
        QuickContactStore.Holder.INSTANCE.configInfo = config;
        callback.onSuccess(config.getCount());
    }

    @Override
    public void reply(Object reply) {
        ((GeneratedCameraXLibrary.p_2.a_2) owner).a();
    }
}
