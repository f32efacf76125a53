/*
 * Bundles several callback roles behind one untyped target, and each override casts target to the
 * type that role needs. Only the role matching target's real type works; the others throw
 * ClassCastException. A battery-saving change turns quick view off while saving and on otherwise.
 * A Flutter message is unpacked into a number and an info object, passed to the API, and answered
 * with a result list.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.listener.CRPBatterySavingChangeListener
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.telephony.TranThubSubscriptionManager
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary

class CrpBatterySavingHandler(val target: Any) :
    CRPBatterySavingChangeListener,
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
    io.reactivex.rxjava3.functions.Consumer<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    override fun accept(p0: Any?) {
        HwLordanixDevice.forwardValue(target as (Any?) -> Unit, p0)
    }

    override fun onBatterSaving(isSaving: Boolean) {
        val connection = target as CrpWatchConnection
        val i = connection.logTag + "#isSaving: " + isSaving
        LogUtil.logInfo(i)
        // The quick-view flag is the inverse of isSaving: isSaving true sends false.
        connection.sendQuickView2(!isSaving)
    }

    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        val api = target as GeneratedCameraXLibrary.y0_2
        var list: ArrayList<Any?> = ArrayList<Any?>()
        val args = p0 as ArrayList<*>
        val number = args[0] as Number?
        val info = args[1] as GeneratedCameraXLibrary.a1_2?
        try {
            api.a(number?.toLong(), info)
            // A one-element list holding null means success; on any Throwable the reply is the
            // list returned by wrapError instead.
            list.add(0, null)
        } catch (e: Throwable) {
            list = GeneratedCameraXLibrary.wrapError(e)
        }
        p1.reply(list)
    }

    override fun run_2(): Any? {
        return TranThubSubscriptionManager.d(target as TranThubSubscriptionManager)
    }
}
