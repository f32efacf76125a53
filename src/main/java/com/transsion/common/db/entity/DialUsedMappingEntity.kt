/*
 * Room table that maps each device MAC address to the dial last applied to it, storing its store
 * ID, thumbnail, index and time.
 */
package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because mac is the primary key, each device keeps at most one row; used defaults to false,
 * dialIndex to 5 and openId to an empty string.
 */
@Entity
data class DialUsedMappingEntity(
    @PrimaryKey
    val mac: String,                  // 设备 MAC 地址，主键

    val dialStoreId: Long,           // 表盘商店 ID
    val cloudDialThumb: String,       // 云表盘缩略图
    val used: Boolean = false,        // 是否已使用，默认未使用
    val dialIndex: Int = 5,           // 表盘索引，默认值为 5
    val isInnerDial: Boolean,         // 是否为内置表盘
    val time: Long,                   // 最后使用时间
    @ColumnInfo
    var openId: String = "",
)
