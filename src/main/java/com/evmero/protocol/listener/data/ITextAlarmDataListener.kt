/*
 * Single callback delivering text alarm data changes; the data may be null and must be checked.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.TextAlarmData

/**
 * 文本信息数据同步监听
 */
interface ITextAlarmDataListener : IListener {
    fun onAlarmDataChangeListListener(textAlarmData: TextAlarmData?)
}
