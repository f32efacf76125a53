/*
 * A segment of a motion record with start and end times, pace values and heart-rate samples, where
 * the Location list is excluded from Gson JSON.
 */
package com.transsion.common.db.entity

import android.location.Location
import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
class MotionTrackerPart(var mStartTime: Long = System.currentTimeMillis()) {

    @Transient
    @Expose(serialize = false, deserialize = false)
    var mLocations: MutableList<Location> = arrayListOf()

    var mEndTime: Long = 0

    //一公里配速
    var mPace: MutableList<Int> = arrayListOf()

    var mHeartGap = 5//s

    var mHeartBeat: List<Int> = arrayListOf()
}
