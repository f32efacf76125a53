/*
 * Room row grouping SleepBean entries under one time key together with a device mac and
 * completeness flag.
 */
package com.transsion.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.transsion.common.api.PalmIDUtil


@TypeConverters
@Entity
data class WatchSleepListEntity(
    @PrimaryKey
    var time:Long,
    var sleepList:List<SleepBean>,
    var mac:String,
    var complete:Boolean=false,
    @ColumnInfo
    var openId:String=PalmIDUtil.token,
    @ColumnInfo
    var did: String = "",
) {
    // Leaves out openId and did
    override fun toString(): String {
        // sleepList prints through each SleepBean's own toString inside the list's bracketed form.
        return "WatchSleepListEntity(time=$time, sleepList=$sleepList, mac='$mac', complete=$complete)"
    }
}
