/*
 * A Room row for the watchTemp table, holding one temp value per time key along with the device
 * mac.
 */
package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watchTemp")
data class WatchTempEntity(
    @PrimaryKey(autoGenerate = false)
    var time: Long,
    var temp: Int,
    var mac:String
)
