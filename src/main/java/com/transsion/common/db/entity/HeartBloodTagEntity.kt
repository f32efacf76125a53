/*
 * Room table of named heart and blood tags, one row per tag type.
 */
package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.transsion.common.api.PalmIDUtil

@Entity()
data class HeartBloodTagEntity(
    var tagName: String,
    @PrimaryKey()
    var tagType: Int,
    @ColumnInfo
    var openId: String = PalmIDUtil.token
)
