/*
 * Wraps a deferred call that opens the device scan screen from the given activity, passing "rate"
 * and true.
 */
package com.transsion.module.health.flutter

import androidx.fragment.app.FragmentActivity
import com.transsion.spi.device.IDeviceSpi

class StartScanActivityAction(private val device: IDeviceSpi, private val context: FragmentActivity) :
    Function0<Unit> {
    override fun invoke() {
        device.startScanActivity(context, "rate", true)
    }
}
