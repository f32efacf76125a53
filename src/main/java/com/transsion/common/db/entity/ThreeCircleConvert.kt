/*
 * Room type converter that decodes a Gson JSON string into an IntArray.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ThreeCircleConvert : IntArrayConvert() {
    @TypeConverter
    fun stringToObject(string: String?): IntArray {
        // Null input and any parse exception both return an empty array rather than failing.
        if (null == string) {

            return IntArray(0)
        }
        val toE: Type = object : TypeToken<IntArray>() {}.type
        try {
            return Gson().fromJson(string, toE)
        } catch (e: java.lang.Exception) {
        }
        return IntArray(0)
    }

}
