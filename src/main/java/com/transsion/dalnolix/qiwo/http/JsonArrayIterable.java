/*
 * Lets a for-each loop walk a JSONArray as JSONObjects; each call to iterator starts a fresh
 * cursor at index 0.
 */
package com.transsion.dalnolix.qiwo.http;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;

public class JsonArrayIterable implements Iterable<JSONObject> {
    private final JSONArray jsonArray;

    public JsonArrayIterable(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @NonNull
    @Override
    public Iterator<JSONObject> iterator() {
        return new Iterator<JSONObject>() {

            int index = 0;

            @Override
            public boolean hasNext() {
                return index < jsonArray.length();
            }

            @Override
            public JSONObject next() {
                // optJSONObject gives null for an element that is not an object, and also for an
                // index past the end, so callers can receive nulls.
                return jsonArray.optJSONObject(index++);
            }
        };
    }
}
