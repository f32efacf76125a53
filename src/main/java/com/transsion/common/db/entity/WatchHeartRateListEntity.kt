package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.transsion.common.api.PalmIDUtil

import entitymark.EntityMarker

/**
 * Keyed on time alone, so different macs at one timestamp share a row; an omitted openId calls
 * PalmIDUtil.token at construction.
 */
@EntityMarker
@TypeConverters(value = [IntListConvert::class])
@Entity
data class WatchHeartRateListEntity(

    @PrimaryKey var time: Long,
    var heartRateList: List<Int>,
    var mac: String,
    var complete: Boolean = false,
    var interval: Int,
    @ColumnInfo
    var openId:String  = PalmIDUtil.token,
    @ColumnInfo
    var did:String  = "",
)
