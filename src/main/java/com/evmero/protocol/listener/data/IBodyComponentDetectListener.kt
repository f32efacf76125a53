/*
 * Callbacks for a body component detection: progress, success with the result, failure with a
 * detect state, or stop.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.model.datas.BodyComponent
import com.evmero.protocol.model.enums.DetectState

/**
 * 身体成分检测监听
 */
interface IBodyComponentDetectListener {
    fun onDetecting(progress: Int, total: Int)
    fun onDetectSuccess(bodyComponent: BodyComponent)
    fun onDetectFailed(detectState: DetectState)
    fun onDetectStop()
}
