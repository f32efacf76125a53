/*
 * Room entity with one row per month string, holding that month's data as text, a nullable
 * complete value and an openId.
 */
package com.transsion.common.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.transsion.common.api.PalmIDUtil

@Entity
@Keep
data class MenstrualEntity(
    @PrimaryKey
    @ColumnInfo
    val month: String,
    @ColumnInfo
    val monthData: String,
    @ColumnInfo
    val complete: Int?,
    @ColumnInfo
    var openId:String=PalmIDUtil.token
)
