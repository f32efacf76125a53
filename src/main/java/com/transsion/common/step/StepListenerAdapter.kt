package com.transsion.common.step

import android.app.Activity
import android.app.Application
import com.transsion.common.utils.LogUtil
import com.transsion.kolun.living.KolunLiving
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.t0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.w0_2
import me.jessyan.autosize.AutoAdaptStrategy
import me.jessyan.autosize.ScreenAdapterProvider
import tasks.Task

/**
 * Wraps one target object and forwards whichever callback applies to it.
 */
class StepListenerAdapter(@JvmField val target: Any?) :
    KolunLiving.KolunDiedListener,
    Task,
    BasicMessageChannel.MessageHandler<Any?>,
    AutoAdaptStrategy {

    /**
     * Each override casts target to a different type, so only the callback that matches target's
     * real type may be invoked; others throw ClassCastException.
     */
    override fun applyAdapt(adaptTarget: Any?, activity: Activity?) {
        ScreenAdapterProvider.Companion.a(target as Application, adaptTarget, activity)
    }

    override fun kolunDied() {
        val kolunStep = target as KolunStep
        LogUtil.logError("kolunDied() kolun is died!!!")
        // Availability is marked false before the death job starts, and the job is kept on
        // kolunStep.
        StepUtil.kolunAvailableLiveData.postValue(false)
        kolunStep.kolunDeathJob = CoroutineScope(w0_2.a).launch(
            block = `KolunStep$mKolunDeathListener$1$1`(kolunStep, null),
        )
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as GeneratedCameraXLibrary.y_2
        val wrapped = ArrayList<Any?>()
        // message must be a list whose first element is a Number or null; it is passed on as a
        // Long.
        val identifier = (message as ArrayList<*>)[0] as Number?
        val result = t0_2(wrapped, reply)
        api.c(identifier?.toLong(), result)
    }

    override fun run() {
        HwLordanixDevice.handleScheduledTask(target as HwLordanixDevice)
    }
}
