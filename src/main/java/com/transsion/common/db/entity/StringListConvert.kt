/*
 * Room type converter that decodes a Gson JSON string into a list of strings.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class StringListConvert : ListConvert<String>() {
    @TypeConverter
    fun stringToObject(string: String?): List<String> {
        // Null column values and failed parses both fall back to an empty list.
        if (null == string) {
            return listOf()
        }
        val toE: Type = object : TypeToken<List<String?>?>() {}.type
        try {
            return Gson().fromJson(string, toE)
        } catch (e: java.lang.Exception) {
        }
        return listOf()
    }
}
