/*
 * Stores one blood oxygen reading with the device's mac and did, keyed by time alone. Two readings
 * taken at the same time therefore share a primary key even when their mac values differ. did
 * defaults to an empty string.
 */
package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

import com.transsion.common.api.PalmIDUtil

/**
 * 手表血氧
 */
@Entity
data class WatchBloodOxygenEntity(
    @PrimaryKey
    var time: Long,
    var bloodOxygen: Int,
    var mac: String,
    @ColumnInfo
    var openId: String = PalmIDUtil.token,
    @ColumnInfo
    var did:String = ""
)
{

    /**
     * Every field takes part, including openId and did.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchBloodOxygenEntity) return false
        if (time != other.time) return false
        if (bloodOxygen != other.bloodOxygen) return false
        if (mac != other.mac) return false
        if (openId != other.openId) return false
        if (did != other.did) return false
        return true
    }

    /**
     * Uses the same field set as equals to keep hashes consistent with equality.
     */
    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + bloodOxygen
        result = 31 * result + mac.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + did.hashCode()
        return result
    }

    override fun toString(): String {
        return "WatchBloodOxygenEntity(time=$time, bloodOxygen=$bloodOxygen, mac=$mac, openId=$openId, did=$did)"
    }

}
