/*
 * Stores one row per time key in the watchStepList Room table, holding a list of step counts per
 * slot, and gives a running total of that list up to a given slot index.
 */
package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.transsion.common.api.PalmIDUtil

/**
 * step list
 * */
@TypeConverters
@Entity(tableName = "watchStepList")
data class WatchStepListEntity(
    @PrimaryKey(autoGenerate = false)
    var time: Long, //record time
    var mac:String,
    var stepList: List<Int>,
    var complete: Boolean = false,
    var deviceName:String,
    @ColumnInfo(defaultValue = PalmIDUtil.NULL)
    var openId: String = PalmIDUtil.token,
    @ColumnInfo(defaultValue = "")
    var did: String = ""
){
    // sums the steps of all entries up to and including index
    fun getStepCount(index:Int):Int{
        var stepCount = 0
        if (stepList.isNotEmpty()) {
            var i = 0
            for (item in stepList) {
                // Only items at positions 0 through index are added, e.g. stepList [3, 5, 2] with
                // index 1 gives 8, a negative index gives 0, and an index past the end sums the
                // whole list.
                if (i <= index) stepCount += item
                i++
            }
        }
        return stepCount
    }
}
