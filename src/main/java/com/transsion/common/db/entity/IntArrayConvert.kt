/*
 * Turns an int array into a JSON string with Gson, and turns JSON text back into an array, falling
 * back to an empty array.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class IntArrayConvert {
    @TypeConverter
    fun objectToString(intArray: IntArray?): String {
        //通过gson将对象转成String类型
        val gson = Gson()
        return gson.toJson(intArray)
    }

    fun stringToArray(intArrayString: String?): IntArray {
        // A null column value gives an empty array instead of null.
        if (intArrayString == null) {
            return intArrayOf()
        }
        //通过gson将String转化为对象
        val gson = Gson()
        val listType = object : TypeToken<IntArray>() {}.type
        // Text that is not a JSON int array, such as "abc", throws inside Gson and also ends in an
        // empty array.
        try {
            return gson.fromJson(intArrayString, listType)
        } catch (_: Exception) {

        }
        return intArrayOf()
    }
}
