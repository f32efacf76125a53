/*
 * Room row storing pressure integers per date key, with interval, completeness flag and owner ids.
 */
package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.transsion.common.api.PalmIDUtil


/**
 * Being the primary key, date permits one row per value.
 */
@TypeConverters
@Entity
data class WatchPressureEntity(
    @PrimaryKey
    var date:Long,
    var pressureList:MutableList<Int>,
    var complete:Boolean=false,
    var intervalTime:Int,
    @ColumnInfo
    var openId:String=PalmIDUtil.token,
    @ColumnInfo
    var did: String = "",
)
