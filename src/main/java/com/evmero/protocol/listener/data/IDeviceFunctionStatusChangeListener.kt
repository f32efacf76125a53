/*
 * Single callback reporting a status change for a device function named by the nested enum.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.model.enums.EFunctionStatus

/**
 * 设备功能监听
 */
interface IDeviceFunctionStatusChangeListener {
    fun onFunctionStatusChanged(deviceFunction: DeviceFunction, eFunctionStatus: EFunctionStatus)

    /**
     * des holds a Chinese description for each constant.
     */
    enum class DeviceFunction(val des: String) {
        HeartRateAutoDetect("心率自动检测"),
        BloodOxygenAutoDetect("血氧自动检测"),
        HeartRateAlarm("心率报警")
    }
}
