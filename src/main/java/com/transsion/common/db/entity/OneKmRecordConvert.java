/*
 * Room converter that turns a stored JSON string into a list of OneKmRecord through Gson and the
 * captured list type. A null column or malformed JSON yields null rather than an exception.
 */
package com.transsion.common.db.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import core.KotlinMetadata;

import java.lang.reflect.Type;
import java.util.List;

import annotations.Nullable;

@KotlinMetadata
public final class OneKmRecordConvert extends ListConvert<OneKmRecord> {
    @TypeConverter
    @Nullable
    public final List<OneKmRecord> stringToObject(@Nullable String value) {
        if (value == null) {
            return null;
        }
        Type type = (new OneKmRecordConvert$stringToObject$listType$1()).getType();
        try {
            return (List)(new Gson()).fromJson(value, type);
        } catch (Exception ignored) {
            return null;
        }
    }
}
