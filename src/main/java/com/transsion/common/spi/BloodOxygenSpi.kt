/*
 * Holds two process-wide shared flows, blood oxygen and heart rate pairs and update flags, and
 * hands them out as read-only SharedFlow views.
 */
package com.transsion.common.spi

import com.transsion.spi.common.IBloodOxygenSpi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BloodOxygenSpi : IBloodOxygenSpi {

    companion object {
        /**
         * Default MutableSharedFlow has no replay or buffer, so emit suspends until collectors
         * take the value and is lost when none exist.
         */
        @JvmField
        val bloodOxygenAndHeartRateFlow: MutableSharedFlow<Pair<Int, Int>> = MutableSharedFlow()
        @JvmField
        val updateBloodOxygenAndHeartRateFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    }

    override fun getBloodOxygenAndHeartRateDataFlow(): SharedFlow<Pair<Int, Int>> {
        return bloodOxygenAndHeartRateFlow
    }

    override fun getUpdateBloodOxygenAndHeartRateDataFlow(): SharedFlow<Boolean> {
        return updateBloodOxygenAndHeartRateFlow
    }

}
