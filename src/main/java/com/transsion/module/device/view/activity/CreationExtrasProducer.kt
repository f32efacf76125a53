/*
 * Supplies ViewModel creation extras, preferring a caller-given producer and otherwise the
 * activity's defaults.
 */
package com.transsion.module.device.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer
        // Falls back when extrasProducer is null or returns null; for example, a producer that
        // returns null yields owner's defaultViewModelCreationExtras.
        if (extras != null) {
            val produced = extras.invoke()
            if (produced != null) {
                return produced
            }
        }
        return owner.defaultViewModelCreationExtras
    }
}
