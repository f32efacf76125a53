/*
 * Single callback delivering read body component records; both the list and its entries may be
 * null.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.model.datas.BodyComponent

/**
 * 身体成分数据读取监听
 */
interface IBodyComponentReadDataListener {
    fun readBodyComponentDataFinish(bodyComponents: List<BodyComponent?>?)
}
