/*
 * On a date change, logs the change and emits true on the device manager's menstrual card update
 * flow.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class OnStateChangedMenstrualUpdate(private val fragment: HealthFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is emitted when deviceManager is null or when its flow is not a
        // MutableSharedFlow.
        LogUtil.logInfo("${fragment.TAG},date change,update menstrual data")
        (fragment.deviceManager?.getUpdateCardMenstrualDataFlow() as? MutableSharedFlow<Boolean>)?.emit(true)
    }
}
