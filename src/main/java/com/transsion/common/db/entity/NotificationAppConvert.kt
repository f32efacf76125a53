/*
 * Room type converter that decodes stored JSON text into a list of NotificationAppBean with Gson.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotificationAppConvert : ListConvert<NotificationAppBean>() {

    @TypeConverter
    fun stringToObject(string: String): List<NotificationAppBean> {
        val listType = object : TypeToken<List<NotificationAppBean?>?>() {}.type
        return try {
            Gson().fromJson(string, listType)
        } catch (e: Exception) {
            // Malformed JSON yields an empty list instead of throwing.
            listOf()
        }
    }

}
