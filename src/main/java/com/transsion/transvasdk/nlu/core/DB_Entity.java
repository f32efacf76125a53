/*
 * Loads English and Hausa keyword tables from JSON at construction, each mapping a slot name to an
 * array of phrases, and matches a query against one of them. get_entity picks the table by
 * language and collects (slot, phrase) pairs whose phrase appears in the query as whole words, or,
 * for the genericperson slot, whose phrase contains the whole query. It then reduces the pairs to
 * one value per slot, preferring longer phrases and resolving overlaps among the music slots. The
 * selected table sits in a field that each call overwrites before reading it.
 */
package com.transsion.transvasdk.nlu.core;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.regex.CPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DB_Entity {
    private JsonObject en_entity;
    private JsonObject hausa_entity;
    /**
     * Table chosen by the latest get_entity call.
     */
    private JsonObject entity;

    public DB_Entity(Context mContext) {
        this.en_entity = DataFactory.getConfig(mContext, "en/entity.json");
        this.hausa_entity = DataFactory.getConfig(mContext, "hausa/entity.json");
    }

    /**
     * Returns at most one pair per slot, in HashMap iteration order, so callers must not rely on
     * order.
     */
    public ArrayList<CPair<String, String>> get_entity(String query, String mLang) {
        query = query.replace("", "");
        String lang = mLang;
        // A match on the fixed language literal selects the Hausa table; every other value selects
        // the English one.
        if (lang.equals("")) {
            entity = hausa_entity;
        } else {
            entity = en_entity;
        }
        ArrayList<CPair<String, String>> entitys = new ArrayList<CPair<String, String>>();
        for (Map.Entry<String, JsonElement> entry : entity.getAsJsonObject().entrySet()) {
            for (JsonElement entity_json : entry.getValue().getAsJsonArray()) {
                // The substring test alone accepts a phrase found inside a longer word, so the
                // word check below drops it: phrase "art" in "start the music" passes contains,
                // but "art" is not one of the space-separated query words.
                if (query.toLowerCase().contains(entity_json.getAsString().toLowerCase())) {
                    List keylist = Arrays.asList(entity_json.getAsString().toLowerCase().split(" "));
                    List querylist = Arrays.asList(query.toLowerCase().split(" "));
                    Boolean check = true;
                    for (Object word : keylist) {
                        if (!querylist.contains(word)) check = false;
                    }
                    if (check) {
                        entitys.add(new CPair<String, String>(entry.getKey(), entity_json.getAsString()));
                    }
                } else if (entry.getKey().toLowerCase().equals("genericperson")) {
                    if (entity_json.getAsString().toLowerCase().contains(query.toLowerCase())) {
                        entitys.add(new CPair<String, String>(entry.getKey(), entity_json.getAsString()));
                    }
                }

            }
        }
        HashMap<String, String> entity_dict = new HashMap<String, String>();
        for (CPair<String, String> ent_pairs : entitys) {
            if (!entity_dict.keySet().contains(ent_pairs.first)) {
                // Music-related slots are compared against an already collected music-related value
                if ((ent_pairs.first.toString().equals("MusicName") || ent_pairs.first.toString().equals("Album") || ent_pairs.first.toString().equals("Artist") || ent_pairs.first.toString().equals("Band")) && (entity_dict.keySet().contains("MusicName") || entity_dict.keySet().contains("Album") || entity_dict.keySet().contains("Artist") || entity_dict.keySet().contains("Band"))) {
                    // Reference value is the first music slot already present, in the order
                    // MusicName, Album, Artist, Band.
                    String temp_ent = "Album";
                    if (entity_dict.keySet().contains("MusicName")) {
                        temp_ent = "MusicName";
                    } else if (entity_dict.keySet().contains("Album")) {
                        temp_ent = "Album";
                    } else if (entity_dict.keySet().contains("Artist")) {
                        temp_ent = "Artist";
                    } else {
                        temp_ent = "Band";
                    }
                    // A new music value is dropped only when it does not contain the reference but
                    // the reference contains it, e.g. "thriller" when MusicName is already
                    // "thriller live"; otherwise it is stored.
                    if (!ent_pairs.second.toString().toLowerCase().contains(entity_dict.get(temp_ent).toLowerCase())) {
                        if (!entity_dict.get(temp_ent).toLowerCase().contains(ent_pairs.second.toString().toLowerCase()))
                            entity_dict.put(ent_pairs.first.toString(), ent_pairs.second.toString());
                    } else {
                        entity_dict.put(ent_pairs.first.toString(), ent_pairs.second.toString());
                    }
                } else {
                    entity_dict.put(ent_pairs.first.toString(), ent_pairs.second.toString());
                }

            } else if (ent_pairs.second.toString().toLowerCase().contains(entity_dict.get(ent_pairs.first).toLowerCase())) {
                entity_dict.put(ent_pairs.first.toString(), ent_pairs.second.toString());
            }
        }
        ArrayList<CPair<String, String>> entitys_list = new ArrayList<CPair<String, String>>();
        for (String key : entity_dict.keySet()) {
            entitys_list.add(new CPair<String, String>(key, entity_dict.get(key)));
        }
        return entitys_list;
    }

}
