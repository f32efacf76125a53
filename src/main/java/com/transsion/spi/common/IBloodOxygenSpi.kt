/*
 * Exposes a SharedFlow of Int pairs for readings and a SharedFlow of Boolean update signals.
 */
package com.transsion.spi.common

import kotlin.Pair

import kotlinx.coroutines.flow.SharedFlow

/**
 * @description: 更新血氧，心率测试数据，数值
 */
interface IBloodOxygenSpi {

    fun getBloodOxygenAndHeartRateDataFlow(): SharedFlow<Pair<Int,Int>>

    fun getUpdateBloodOxygenAndHeartRateDataFlow(): SharedFlow<Boolean>
}
