package com.transsion.spi.common

import kotlin.Pair

import kotlinx.coroutines.flow.c1_2

/**
 * @description: 更新血氧，心率测试数据，数值
 */
interface IBloodOxygenSpi {

    /**
     * Each reading arrives as an Int pair; no units or ranges are fixed here.
     */
    fun getBloodOxygenAndHeartRateDataFlow(): c1_2<Pair<Int,Int>>

    fun getUpdateBloodOxygenAndHeartRateDataFlow(): c1_2<Boolean>
}
