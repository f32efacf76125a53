/*
 * Bundles several callback roles behind one untyped target, and each override casts target to the
 * type that role needs, so only the role matching its real type works. A temperature-unit change
 * writes the reported value to the connection. A Flutter message is unpacked into a number, an
 * info object and a second number and passed to the API. The reply is a null-holding list on
 * success or a wrapError list on failure.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPTempUnitCallback
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.telephony.TranThubTelephonyManager
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary

class TempUnitCallback(val target: Any) :
    CRPTempUnitCallback,
    TranTimeOutOrExceptionExecute.ExceptionRunnable,
    io.reactivex.rxjava3.functions.Consumer<Any?>,
    jy.d_2.a_2,
    BasicMessageChannel.MessageHandler<Any?> {

    override fun a(z: Boolean) {
        (target as io.flutter.embedding.android.s_2.c_2.a_2).a(z)
    }

    override fun accept(p0: Any?) {
        HwLordanixDevice.forwardItem(target as (Any?) -> Unit, p0)
    }

    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        val api = target as GeneratedCameraXLibrary.c1_2
        var list: ArrayList<Any?> = ArrayList<Any?>()
        val args = p0 as ArrayList<*>
        val number = args[0] as Number?
        val info = args[1] as GeneratedCameraXLibrary.a1_2?
        val number1 = args[2] as Number?
        try {
            // Both numbers are widened to Long and stay null if the message held null.
            api.a(number?.toLong(), info, number1?.toLong())
            list.add(0, null)
        } catch (e: Throwable) {
            list = GeneratedCameraXLibrary.wrapError(e)
        }
        p1.reply(list)
    }

    override fun onTempUnitChange(p0: Int) {
        val connection = target as CrpWatchConnection
        connection.dialIndex = p0
        val i = "currentTemperatureFormat = $p0"
        LogUtil.logVerbose(i)
    }

    override fun run_2(): Any? {
        return TranThubTelephonyManager.f(target as TranThubTelephonyManager)
    }
}
