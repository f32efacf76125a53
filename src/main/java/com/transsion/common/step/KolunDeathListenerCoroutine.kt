/*
 * Suspending callable that runs the given KolunStep's checkKolunState2 recovery routine.
 */
package com.transsion.common.step

internal class KolunDeathListenerCoroutine(private val step: KolunStep) {
    suspend operator fun invoke() {
        step.checkKolunState2()
    }
}
