/*
 * Declares the operations for a connected device: suspend data syncs, a generic operate call and a
 * state query keyed by an Int with an untyped Pair of arguments, and a battery read.
 */
package com.transsion.spi.devicemanager.device

import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity

interface IHealthDeviceConnectedOperate {

    /***
     * 同步设备数据
     */
    suspend fun asyncData(): AsyncDataState?

    suspend fun asyncTypeData(type: Int): AsyncDataState?

    /**
     * 执行设备操作
     */
    fun onOperate(operateType: Int, params: Pair<Any?, Any?>): OperateFeature.OperateResult

    /**
     * 查询设备状态
     */
    suspend fun queryOperateState(key: Int, params: Pair<Any?, Any?> = Pair("", "")): Any?

    /**
     * 获取设备当前电池电量
     */
    fun getBattery(): DeviceBatteryEntity

}
