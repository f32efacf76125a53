package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import com.transsion.common.api.PalmIDUtil

/**
 * Desc: 手机测量心率
 */
@Entity
data class PhoneHeartRateEntity(
    @PrimaryKey
    var time : Long,//开始测量时间
    var value : Int = 0,//测量值
    var complete : Boolean = false, //是否手机测量完成
    var deviceName : String? = "",//查找手机的设备名
    var tagType : Int, //标记是我的设备还是其他设备
    @ColumnInfo
    var openId : String = PalmIDUtil.token //userId
)
