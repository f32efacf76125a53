/*
 * Unregisters the KolunLiving callback for the given KolunStep's application when invoked.
 */
package com.transsion.common.step

import com.transsion.kolun.living.KolunLiving

internal class StopRegisterCoroutine(private val step: KolunStep) {
    operator fun invoke() {
        KolunLiving.getInstance(step.application).unregisterKolunCallback(step.application)
    }
}
