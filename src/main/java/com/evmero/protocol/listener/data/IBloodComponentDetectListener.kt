/*
 * Callbacks reporting a blood component detection's progress, its result, a failure with its
 * detect state, or a stop.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.BloodComponent
import com.evmero.protocol.model.enums.EBloodComponentDetectState

/**
 * 血成分检测
 */
interface IBloodComponentDetectListener : IListener {
    /**
     * Each progress update also carries a BloodComponent reading.
     */
    fun onDetecting(progress: Int, bloodComponent: BloodComponent)
    fun onDetectComplete(bloodComponent: BloodComponent)
    fun onDetectFailed(eBloodComponentDetectState: EBloodComponentDetectState)
    fun onDetectStop()
}
