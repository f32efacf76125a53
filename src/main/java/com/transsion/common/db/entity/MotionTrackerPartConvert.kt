/*
 * Room type converter that rebuilds a list of MotionTrackerPart from stored JSON text with Gson.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MotionTrackerPartConvert : ListConvert<MotionTrackerPart>() {

    @TypeConverter
    fun stringToObject(string: String): List<MotionTrackerPart> {
        val listType = object : TypeToken<List<MotionTrackerPart?>?>() {}.type
        try {
            return Gson().fromJson(string, listType)
        } catch (e: Exception) {
        }
        return listOf()
    }
}
