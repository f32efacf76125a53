/*
 * Room row storing HRV integers per date key, with interval, completeness flag and owner ids.
 */
package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.transsion.common.api.PalmIDUtil


/**
 * openId defaults to the token current at construction.
 */
@TypeConverters
@Entity
data class WatchHrvEntity(
    @PrimaryKey
    var date:Long,
    var hrvList:MutableList<Int>,
    var complete:Boolean=false,
    var intervalTime:Int,
    @ColumnInfo
    var openId:String=PalmIDUtil.token,
    @ColumnInfo
    var did: String = "",
)
