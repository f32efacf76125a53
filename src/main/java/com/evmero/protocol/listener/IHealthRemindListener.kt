package com.evmero.protocol.listener

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.HealthRemind
import com.evmero.protocol.model.enums.HealthRemindType

/**
 * 健康提醒
 */
interface IHealthRemindListener : IListener {
    /**
     * 硬件不支持
     */
    fun functionNotSupport()

    /**
     * 提醒设置成功
     */
    fun onHealthRemindSettingSuccess(healthRemind: HealthRemind)
    /**
     * 提醒设置失败
     */
    fun onHealthRemindSettingFailed(healthRemindType: HealthRemindType)
    /**
     * 提醒读取成功
     */
    fun onHealthRemindRead(healthRemind: HealthRemind)
    /**
     * 提醒读取完成
     */
    fun onHealthRemindReadingComplete()
    /**
     * 提醒读取失败
     */
    fun onHealthRemindReadFailed()
    /**
     * 提醒上报
     */
    fun onHealthRemindReport(healthRemind: HealthRemind)
    /**
     * 提醒上报失败
     */
    fun onHealthRemindReportFailed()

}
