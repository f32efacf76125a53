/*
 * Handles death of the Kolun service by posting false to the step switch state and starting
 * KolunDeathListenerCoroutine for the KolunStep held in target.
 */
package com.transsion.common.step

import com.transsion.common.utils.LogUtil
import com.transsion.kolun.living.KolunLiving
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kolun death listener of one KolunStep.
 */
class StepListenerAdapter(@JvmField val target: Any?) :
    KolunLiving.KolunDiedListener {

    override fun kolunDied() {
        // Any target that is not a KolunStep, including null, makes this cast throw.
        val kolunStep = target as KolunStep
        LogUtil.logError("kolunDied() kolun is died!!!")
        StepUtil.switchState.postValue(false)
        // The new scope has no parent, so the job stored on kolunStep is the only handle for
        // cancelling it.
        kolunStep.kolunDeathJob = CoroutineScope(Dispatchers.Default).launch {
            KolunDeathListenerCoroutine(kolunStep)()
        }
    }
}
