/*
 * Production info read callbacks: success delivers a ProductionInfo, failure carries no detail.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.ProductionInfo

/**
 * 读取生产信息
 */
interface IReadProductionInfoListener : IListener {
    fun onReadSuccess(info: ProductionInfo)
    fun onReadFail()
}
