package com.transsion.module.health.view.activity

import android.content.Intent

import com.transsion.spi.devicemanager.device.ConnectState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the blood oxygen data page and closes this one once the device is connected.
 */
class ConnectStateCollector<T>(private val activity: BloodOxygenAboutActivity) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a ConnectState throws ClassCastException; states other than
        // connected are ignored.
        if ((value as ConnectState) == ConnectState.STATE_CONNECTED) {
            activity.startActivity(Intent(activity, BloodOxygenDataActivity::class.java))
            activity.finish()
        }
    }
}
