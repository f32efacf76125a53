/*
 * Room entity that stores one downloaded watch dial per row, keyed by dialStoreId, so no two rows
 * can share that value.
 */
package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import entitymark.EntityMarker

/**
 * The separate id field is not the key, and enabled is true when the constructor omits it.
 */
@EntityMarker
@Entity
data class WatchDownloadDialEntity(
    @PrimaryKey val dialStoreId: Long,
    val pid: String,
    val nickname: String?,
    val des:String?,
    val brand:String?,
    val thumbnail: String,
    val fileAddress: String?,
    val enabled: Boolean?=true,
    val country:String?,
    val styleName: String,
    val nativePath: String,
    val downloadNum:Int?,
    val createTime:String?,
    val updateTime:String?,
    val assetsPath:String?,
    val aodFileAddress:String?,
    val id:Long,
    val dialType: Long,
)
