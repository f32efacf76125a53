/*
 * Room type converter that turns a stored JSON string back into a list of SleepBean using Gson.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class SleepBeanListConvert : ListConvert<SleepBean>() {
    @TypeConverter
    fun stringToObject(string: String): List<SleepBean> {
        val toE: Type = object : TypeToken<List<SleepBean?>?>() {}.type
        return try {
            Gson().fromJson(string, toE)
        } catch (e: java.lang.Exception) {
            emptyList()
        }
    }
}
