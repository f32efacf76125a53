/*
 * Single callback delivering a TextAlarm2Setting, which may be null, rather than the TextAlarmData
 * of the sibling listener.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.settings.TextAlarm2Setting

/**
 * 文本信息数据同步监听
 */
interface ITextAlarmDataReadListener : IListener {
    fun onAlarmDataChangeListener(textAlarm2Setting: TextAlarm2Setting?)

}
