/*
 * Subclassing TypeToken keeps the generic type List<? extends OneKmRecord> at runtime, so Gson can
 * build OneKmRecord elements.
 */
package com.transsion.common.db.entity;

import com.google.gson.reflect.TypeToken;

import core.KotlinMetadata;

import java.util.List;

@KotlinMetadata
public final class OneKmRecordConvert$stringToObject$listType$1 extends TypeToken<List<? extends OneKmRecord>> {
}
