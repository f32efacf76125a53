package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per MAC address; name may be null but pid is required.
 */
@Entity
data class DeviceHistoryEntity(
    @PrimaryKey
    var mac: String,  // 设备 MAC 地址
    var name: String?,  // 设备名称（可为空）
    var alias: String?,  // 设备别名
    var pid: String,  // 设备 PID
    var connectedTime: Long?,  // 连接时间
    var disconnectedTime: Long?,  // 断开时间
    @ColumnInfo
    var openId: String = ""
)
