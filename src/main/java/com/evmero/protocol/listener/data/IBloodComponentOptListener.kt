/*
 * Callbacks for writing and reading blood component settings, each with separate failure and
 * success methods.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.BloodComponent

/**
 * 血成分设置和读取
 */
interface IBloodComponentOptListener : IListener {
    fun onBloodCompositionSettingFailed()
    /**
     * Success callbacks still carry an isSuccess flag alongside the data.
     */
    fun onBloodCompositionSettingSuccess(isSuccess: Boolean, bloodComponent: BloodComponent)

    fun onBloodCompositionReadFailed()
    fun onBloodCompositionReadSuccess(isSuccess: Boolean, bloodComponent: BloodComponent)
}
