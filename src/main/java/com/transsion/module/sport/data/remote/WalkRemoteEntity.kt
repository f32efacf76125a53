/*
 * Holds one fast-walking session: summary strings including step count, per-kilometre records, and
 * timed segments laid out like the running and cycling ones, with pace and heart lists spaced by
 * gap.
 */
package com.transsion.module.sport.data.remote

import androidx.annotation.Keep

import com.transsion.common.bean.PerKiloRecord

@Keep
class WalkRemoteEntity {
    var sign: String? = null
    var indexDate: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var distance: String? = null
    var calories: String? = null
    /**
     * Kept as a string like distance and calories, so readers must parse it.
     */
    var stepCount: String? = null
    var perKiloRecords: List<PerKiloRecord>? = null
    var fastWalkingRecordData: List<RecordData>? = null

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
     * Empty companion object for extension functions.
     */
    companion object
}
