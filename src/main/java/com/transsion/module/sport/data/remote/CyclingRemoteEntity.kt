/*
 * Describes one cycling session for the remote side: summary values kept as strings, plus timed
 * record segments whose track, pace and heart lists are spaced by the segment's gap. @Keep keeps
 * these names through code shrinking.
 */
package com.transsion.module.sport.data.remote

import androidx.annotation.Keep

@Keep
class CyclingRemoteEntity {
    var sign: String? = null
    var cyclingDate: String? = null
    var cyclingBegin: String? = null
    var cyclingEnd: String? = null
    var distance: String? = null
    var calories: String? = null
    var cyclingRecordData: List<RecordData>? = null

    @Keep
    class RecordData {
        var time: String? = null // format：YYYY-MM-DD HH:MM:SS
        var track: List<Map<String, String>>? = null
            /*
            格式：[
              {
              "lat": "22.988",
              "lon": "22.880"
              },
              {
              "lat": "23.988",
              "lon": "23.880"
              }
            ]，默认为空
            */
        var gap: Int = 1
            /*
            每条数据之间的间隔，默认为 1
            */
        var pace: List<Int>? = null
        var heart: List<Int>? = null // 代表心率数组
    }

    /**
     * Empty companion object that extension functions can target.
     */
    companion object
}
