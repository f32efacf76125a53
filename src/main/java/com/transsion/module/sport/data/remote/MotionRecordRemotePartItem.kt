/*
 * Maps one remote record segment onto a MotionTrackerPart, parsing its start time and turning
 * track strings into Location points.
 */
package com.transsion.module.sport.data.remote

import android.location.Location

import androidx.annotation.Keep

import com.transsion.common.db.entity.MotionTrackerPart

import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class MotionRecordRemotePartItem(
    val gap: Int?,
    val heart: List<Int>?,
    val pace: List<Int>?,
    val time: String?,
    val track: List<Track>?
) {
    fun convertToPart(): MotionTrackerPart {
        val part = MotionTrackerPart()
        if (null != time) {
            val startTimeStamp = kotlin.runCatching {
                // Unparsable text gives 0L; a null time leaves mStartTime untouched.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).time
            }.getOrElse { 0L }
            part.mStartTime = startTimeStamp
        }

        if (null != pace) {
            part.mPace.addAll(pace)
            // Adds pace.size × gap × 60, e.g. 5 entries with gap 2 add 600; a null gap adds
            // nothing.
            part.mEndTime = part.mStartTime + pace.size * (gap ?: 0) * 60
        }

        if (null != heart) {
            part.mHeartBeat += heart
        }

        if (null != track) {
            part.mLocations.addAll(track.map {
                Location("remote").apply {
                    // Null coordinates become 0.0; non-numeric text throws NumberFormatException.
                    latitude = it.lat?.toDouble() ?: 0.0
                    longitude = it.lon?.toDouble() ?: 0.0
                }
            })
        }

        return part
    }
}
