/*
 * Room converter that parses a JSON string into a list of ints and writes lists through the
 * inherited objectToString.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListConvert : ListConvert<Int>() {
    @TypeConverter
    fun stringToObject(listString: String?): List<Int> {
        //通过gson将String转化为对象
        listString?.let {
            val gson = Gson()
            val listType = object : TypeToken<List<Int>>() {}.type
            try {
                return gson.fromJson(listString, listType)
            } catch (_: Exception) {

            }
        }
        return emptyList()
    }
}
