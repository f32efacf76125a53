/*
 * Room type converter that reads a JSON string column back into a list of DailyPlanEntity, using
 * Gson and the captured list type. A null input and any parse error both give null instead of
 * throwing.
 */
package com.transsion.common.db.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import core.KotlinMetadata;

import java.lang.reflect.Type;
import java.util.List;

import annotations.Nullable;

@KotlinMetadata
public final class DailyPlanEntityConvert extends ListConvert<DailyPlanEntity> {
    @TypeConverter
    @Nullable
    public final List<DailyPlanEntity> stringToObject(@Nullable String value) {
        if (value == null) {
            return null;
        }
        Type type = (new DailyPlanEntityConvert$stringToObject$listType$1()).getType();
        try {
            return (List)(new Gson()).fromJson(value, type);
        } catch (Exception ignored) {
            return null;
        }
    }
}
