/*
 * Generic base for Room converters that store lists as Gson JSON strings.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class ListConvert<T> {
    @TypeConverter
    fun objectToString(list: List<T>?): String {
        //通过gson将对象转成String类型
        val gson = Gson()
        // Gson writes a null list as the text "null".
        return gson.toJson(list)
    }

    // 通过gson将String转化为列表，解析失败时返回空列表
    inline fun <reified T> stringToList(string: String?): List<T> {
        string?.let {
            val gson = Gson()
            // Because T is reified, the token keeps the real element type, so
            // stringToList<Int>("[1,2]") gives a list of Ints.
            val listType = object : TypeToken<List<T>>() {}.type
            try {
                return gson.fromJson(string, listType)
            } catch (_: Exception) {

            }
        }
        return emptyList()
    }
}
