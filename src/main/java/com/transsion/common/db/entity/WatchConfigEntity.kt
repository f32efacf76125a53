package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * One row per mac, the primary key, so saving a config for the same device replaces it. Room
 * cannot store a list column by itself, so appList relies on NotificationAppConvert.
 */
@Entity
@TypeConverters(NotificationAppConvert::class)
data class WatchConfigEntity(
    @PrimaryKey var mac: String//与手表关联的蓝牙设备mac地址
    ,
    var callIn: Boolean//为true时记录来电, 为false时忽略来电
    ,
    var reject: Boolean//是否拒接不知号码的来电
    ,
    var appList: MutableList<NotificationAppBean>//记录被选中的消息通知展示的app
    ,
    var zenMode: Boolean//免打扰模式
    ,
    var mirrorZen: Boolean//使用移动设备当前的免打扰状态
    ,
    var zenImmediately: Boolean//立即开启免打扰模式
    ,
    var zenTiming: Boolean//定时开启免打扰模式
    ,
    var zenFromTimeHour: Int//假定定时开启免打扰模式开启
    ,
    var zenFromTimeMinute: Int//假定定时开启免打扰模式开启
    ,
    var zenToTimeHour: Int//假定定时开启免打扰模式结束
    ,
    var zenToTimeMinute: Int//假定定时开启免打扰模式结束
    ,
    var zenDisableTime: Long//免打扰模式结束时间
    ,
    var closeTimingDisableTime: Long//勿扰定时关闭的时间
) {
    companion object {
        /**
         * Everything starts off with no apps selected. The preset quiet window runs from 22:00 to
         * 10:00, so the end hour is below the start hour and the window crosses midnight.
         */
        fun getDefault(mac: String) : WatchConfigEntity {
            return WatchConfigEntity(
                mac = mac,
                callIn = false,
                reject = false,
                appList = ArrayList(),
                zenMode = false,
                mirrorZen = false,
                zenImmediately = false,
                zenTiming = false,
                zenFromTimeHour = 22,
                zenFromTimeMinute = 0,
                zenToTimeHour = 10,
                zenToTimeMinute = 0,
                zenDisableTime = 0L,
                closeTimingDisableTime = 0L,
            )
        }
    }
}
