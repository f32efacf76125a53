/*
 * Stores one sport session as a Room row in the watchSportList table, keyed by startTime, and lets
 * it travel between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order: two longs, five ints, a flag-prefixed heart rate
 * list, then mac, deviceName, gap, openId and did. Adding, removing or reordering a field on one
 * side only would misalign every later read.
 */
package com.transsion.common.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.transsion.common.api.PalmIDUtil

/**
 * 一条运动记录，
 *
 * extend Parcelable
 *
 * */
@TypeConverters
@Entity(tableName = "watchSportList")
@Keep
data class WatchSportListEntity(
    @PrimaryKey(autoGenerate = false)
    var startTime: Long,//start time
    var endTime: Long,
    var validTime: Int,//valid time
    var type: Int,//sport type
    var steps: Int,//steps
    var distance: Int,
    var calories: Int,
    var heartRateList: List<Int>?,//heart rate list during sport
    var mac: String,
    var deviceName: String? = null,
    var gap: Int = 5,//gap for heartRate
    @ColumnInfo(defaultValue = PalmIDUtil.NULL)
    var openId: String = PalmIDUtil.token,
    @ColumnInfo(defaultValue = "")
    var did: String  = ""
) : Parcelable {

    /**
     * Returns 0 because nothing written into the parcel carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.startTime)
        parcel.writeLong(this.endTime)
        parcel.writeInt(this.validTime)
        parcel.writeInt(this.type)
        parcel.writeInt(this.steps)
        parcel.writeInt(this.distance)
        parcel.writeInt(this.calories)
        // A null list is written as a single 0 flag, and a present one as 1, then its size, then
        // each value, so an empty list (1, 0) stays distinct from null when read back.
        if (this.heartRateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.heartRateList!!.size)
            for (i in this.heartRateList!!) {
                parcel.writeInt(i)
            }
        }
        parcel.writeString(this.mac)
        parcel.writeString(this.deviceName)
        parcel.writeInt(this.gap)
        parcel.writeString(this.openId)
        parcel.writeString(this.did)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WatchSportListEntity> {
            override fun createFromParcel(parcel: Parcel): WatchSportListEntity {
                val startTime = parcel.readLong()
                val endTime = parcel.readLong()
                val validTime = parcel.readInt()
                val type = parcel.readInt()
                val steps = parcel.readInt()
                val distance = parcel.readInt()
                val calories = parcel.readInt()
                var heartRateList: ArrayList<Int>? = null

                // This is the flag from writeToParcel: 0 means the list was null, and any other
                // value means a size and that many ints follow.
                val i = parcel.readInt()

                if (i != 0) {
                    val len = parcel.readInt()
                    heartRateList = ArrayList<Int>(len)
                    // len downTo 1 only repeats len times, so for len 3 it reads three ints in the
                    // order they were written.
                    for (len2 in len downTo 1) {
                        heartRateList.add(Integer.valueOf(parcel.readInt()))
                    }
                }

                val mac = parcel.readString()
                val deviceName = parcel.readString()
                val gap = parcel.readInt()
                val openId = parcel.readString()
                val did = parcel.readString()

                // The !! on mac, openId and did throws if the parcel held a null string for that
                // field, while deviceName may stay null.
                return WatchSportListEntity(
                    startTime,
                    endTime,
                    validTime,
                    type,
                    steps,
                    distance,
                    calories,
                    heartRateList,
                    mac!!,
                    deviceName,
                    gap,
                    openId!!,
                    did!!
                )
            }

            // Parcel uses this to build typed arrays when it unparcels arrays of entities.
            override fun newArray(size: Int): Array<WatchSportListEntity?>
            { return arrayOfNulls<WatchSportListEntity>(size)
            }
        }
    }

}
