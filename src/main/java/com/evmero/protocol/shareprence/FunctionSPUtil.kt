/*
 * Turns stored device flags into a function status: UNSUPPORT unless isSupportFivemiuteHeart is
 * set, otherwise open or closed according to isHeartRateDetectOpen.
 */
package com.evmero.protocol.shareprence

import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.model.enums.EFunctionStatus

object FunctionSPUtil {

    /**
     * 心率功能状态
     */
    fun getHeartRateFunctionStatus(): EFunctionStatus {
        // Gets the settings instance once for each flag, using the context held by
        // VPOperateManager.
        if (!VpSpGetUtil.getVpSpVariInstance(VPOperateManager.mContext)
                .isSupportFivemiuteHeart
        ) return EFunctionStatus.UNSUPPORT
        return if (VpSpGetUtil.getVpSpVariInstance(VPOperateManager.mContext)
                .isHeartRateDetectOpen
        ) EFunctionStatus.SUPPORT_OPEN else EFunctionStatus.SUPPORT_CLOSE
    }
}
