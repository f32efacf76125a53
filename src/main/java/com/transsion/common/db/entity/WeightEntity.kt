package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.transsion.common.api.PalmIDUtil

/**
 * title: WeightEntity
 * description: 体重实体类
 */
@Entity
data class WeightEntity(
    var time: Long,
    var weight: Float,
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo
    var openId: String = PalmIDUtil.token
)
