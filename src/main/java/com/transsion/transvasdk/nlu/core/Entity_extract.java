/*
 * Extracts slot entities from a user query by combining three sources: regex rules compiled per
 * language from JSON, phrase matches from DB_Entity, and app names from AppPackageConvert. The
 * constructor also builds, from the offline_rules section of the config, a map from each intent
 * name to the lowercase slot names its rules can fill. get_entity merges the three sources,
 * removes overlapping duplicates, expands ambiguous texts into every combination of slot
 * assignments, and keeps only combinations whose slot names all fit one intent; the pair methods
 * return the merged flat list instead. getInstance builds one shared instance, which keeps the
 * language of its first caller for the app-name table.
 */
package com.transsion.transvasdk.nlu.core;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.process.AppPackageConvert;
import com.transsion.transvasdk.nlu.offline.regex.CPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Entity_extract {

    private JsonObject hausa_regular_entity;
    private JsonObject en_regular_entity;
    private JsonObject config;

    private List<RegexObj> pidgin_regexObjs = new ArrayList<>();
    private List<RegexObj> hausa_regexObjs = new ArrayList<>();
    private List<RegexObj> en_regexObjs = new ArrayList<>();
    private Context mContext;
    /**
     * Intent name to lowercase slot names accepted for it; filled once in the constructor and read
     * only by the final filter in get_entity.
     */
    private Map<String, List<String>> params = new HashMap<>();
    private DB_Entity db_Entity;
    private AppPackageConvert app2package;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile Entity_extract INSTANCE = null;

    /**
     * Patterns are compiled case-insensitive and multiline; a malformed pattern in the JSON throws
     * PatternSyntaxException and aborts construction.
     */
    public Entity_extract(Context mContext, String mLang) {
        this.mContext = mContext;
        this.hausa_regular_entity = DataFactory.getConfig(mContext, "hausa/regular.json");
        this.en_regular_entity = DataFactory.getConfig(this.mContext, "en/regular.json");
        config = DataFactory.getConfig(this.mContext, "en/config.json");
        // Each pattern under a rule key becomes its own RegexObj named by that key, so one key can
        // yield matches from several patterns.
        for (String rule_key : hausa_regular_entity.keySet()) {
            String rule_value;
            for (JsonElement json_obj : hausa_regular_entity.get(rule_key).getAsJsonArray()) {
                rule_value = json_obj.getAsString();
                Pattern pattern;
                pattern = Pattern.compile(rule_value, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                hausa_regexObjs.add(new RegexObj(rule_key, pattern));
            }
        }
        for (String rule_key : en_regular_entity.keySet()) {
            String rule_value;
            for (JsonElement json_obj : en_regular_entity.get(rule_key).getAsJsonArray()) {
                rule_value = json_obj.getAsString();
                Pattern pattern;
                pattern = Pattern.compile(rule_value, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                en_regexObjs.add(new RegexObj(rule_key, pattern));
            }
        }
        /**
         * 获取Lang
         * */
        String lang_path = mLang;

        db_Entity = new DB_Entity(mContext);
        app2package = new AppPackageConvert();
        // App names are loaded for the language passed here; get_app_entity later uses this table
        // whatever language it is given.
        app2package.Init(this.mContext, lang_path);
        for (JsonElement intent_json : config.get("offline_rules").getAsJsonArray()) {
            String intent_name = intent_json.getAsJsonObject().get("intent").getAsString();
            List<String> param_list;
            // Several offline_rules entries may share an intent name; their slot names accumulate
            // into one list.
            if (params.keySet().contains(intent_name)) {
                param_list = params.get(intent_name);
            } else {
                param_list = new ArrayList<String>();
            }

            for (JsonElement rules_json : intent_json.getAsJsonObject().get("rules").getAsJsonArray()) {
                if (rules_json.getAsJsonObject().keySet().contains("args")) {
                    for (JsonElement args_json : rules_json.getAsJsonObject().get("args").getAsJsonArray()) {
                        String slot_name = args_json.getAsJsonObject().get("slot_name").getAsString();
                        if (!param_list.contains(slot_name)) {
                            param_list.add(slot_name.toLowerCase());
                        }
                    }
                }
            }
            // The music play intent also accepts the music slots DB_Entity emits, written in
            // lowercase to match the comparison in get_entity.
            if (intent_name.equals("Audio_MusicPlay")) {
                param_list.add("musicname");
                param_list.add("album");
                param_list.add("artist");
                param_list.add("band");
                param_list.add("playlist");
            }
            params.put(intent_name, param_list);
        }
    }

    /**
     * Only the first call constructs; context and language passed on later calls are ignored.
     */
    public static Entity_extract getInstance(Context context, String mLang) {
        if (Entity_extract.INSTANCE == null) {
            synchronized (Entity_extract.class) {
                if (Entity_extract.INSTANCE == null) {
                    Entity_extract.INSTANCE = new Entity_extract(context, mLang);
                }
            }
        }
        return Entity_extract.INSTANCE;
    }

    /**
     * An app name matches only if it equals one space-separated word of the query,
     * case-sensitively, so a name containing a space never matches here.
     */
    public ArrayList<CPair<String, String>> get_app_entity(String query, String mLang) {
        ArrayList<CPair<String, String>> entitys = new ArrayList<CPair<String, String>>();
        ArrayList<String> query_list = app2package.GetWholeAppNames();
        for (String app_name : query_list) {
            if (Arrays.asList(query.split(" ")).contains(app_name)) {
                entitys.add(new CPair<String, String>("AppName", app_name));
            }
        }
        return entitys;
    }

    public ArrayList<CPair<String, String>> get_db_entity(String query, String mLang) {
        return db_Entity.get_entity(query, mLang);
    }

    /**
     * Returns candidate slot assignments, each a map from matched text to slot name, e.g.
     * {thriller=MusicName, jackson=Artist}.
     */
    public List<Map<String, String>> get_entity(String query, String mLang) {
        ArrayList<CPair<String, String>> entitys1 = get_regular_entity(query, mLang);
        ArrayList<CPair<String, String>> entitys2 = get_db_entity(query, mLang);
        ArrayList<CPair<String, String>> entitys3 = get_app_entity(query, mLang);
        entitys1.addAll(entitys2);
        entitys1.addAll(entitys3);
        ArrayList<CPair<String, String>> entitys = new ArrayList<CPair<String, String>>();
        // Within a slot, a candidate whose text lies inside an accepted text is dropped; one that
        // contains an accepted text and appears in the query overwrites it. Example: Artist
        // "michael" then Artist "michael jackson" for query "play michael jackson" leaves one
        // Artist "michael jackson".
        for (CPair<String, String> entity : entitys1) {
            Boolean check = true;
            for (CPair<String, String> add_entity : entitys) {
                if (add_entity.second.toString().toLowerCase().contains(entity.second.toString().toLowerCase()) && add_entity.first.toString().toLowerCase().equals(entity.first.toString().toLowerCase())) {
                    check = false;
                } else if (entity.second.toString().toLowerCase().contains(add_entity.second.toString().toLowerCase()) && add_entity.first.toString().toLowerCase().equals(entity.first.toString().toLowerCase())) {
                    if (query.contains(entity.second.toString().toLowerCase())) {
                        add_entity.second = entity.second;
                        check = false;
                    }
                }
            }
            if (check) {
                // Only text present in the query survives, which drops genericperson names that
                // DB_Entity matched from a partial query.
                if (query.toLowerCase().contains(entity.second.toString().toLowerCase())) {
                    entitys.add(entity);
                }
            }
        }
        // Groups slot names by matched text. The slots listed below also get a null marker,
        // meaning the text may be left out of an assignment altogether.
        HashMap<String, List<String>> regular_dict = new HashMap<String, List<String>>();
        for (CPair<String, String> ent_pairs : entitys) {
            List<String> entity_temp;
            if (ent_pairs.first.toString().toLowerCase().equals("musicname") ||
                    ent_pairs.first.toString().toLowerCase().equals("album") ||
                    ent_pairs.first.toString().toLowerCase().equals("mediatype") ||
                    ent_pairs.first.toString().toLowerCase().equals("appname") ||
                    ent_pairs.first.toString().toLowerCase().equals("genericall") ||
                    ent_pairs.first.toString().toLowerCase().equals("band") ||
                    ent_pairs.first.toString().toLowerCase().equals("genericordinalnum")) {
                if (regular_dict.keySet().contains(ent_pairs.second)) {
                    entity_temp = regular_dict.get(ent_pairs.second);
                } else {
                    entity_temp = new ArrayList<String>();
                }
                entity_temp.add(ent_pairs.first.toString());
                if (!entity_temp.contains(null)) entity_temp.add(null);
            } else {
                if (regular_dict.keySet().contains(ent_pairs.second)) {
                    entity_temp = regular_dict.get(ent_pairs.second);
                } else {
                    entity_temp = new ArrayList<String>();
                }
                entity_temp.add(ent_pairs.first.toString());
            }
            regular_dict.put(ent_pairs.second.toString(), entity_temp);
        }

        // Builds every combination, taking for each text one of its slot names or, for the null
        // marker, no entry. Example: "thriller"→[MusicName, null] and "jackson"→[Artist] yields
        // {thriller=MusicName, jackson=Artist} and {jackson=Artist}, in either iteration order.
        List<Map<String, String>> entity_dict_list = new ArrayList<Map<String, String>>();
        for (String ent_temp : regular_dict.keySet()) {
            List<String> ent_sub_list = regular_dict.get(ent_temp);
            if (entity_dict_list.size() == 0) {
                for (String sub : ent_sub_list) {
                    if (sub != null) {
                        Map<String, String> entity_dict = new HashMap<String, String>();
                        entity_dict.put(ent_temp, sub);
                        entity_dict_list.add(entity_dict);
                    } else {
                        entity_dict_list.add(new HashMap<String, String>());
                    }
                }
            } else {
                List<Map<String, String>> new_entity_dict_list = new ArrayList<Map<String, String>>();
                for (String sub : ent_sub_list) {
                    if (entity_dict_list.size() == 0) {
                        Map<String, String> entity_dict = new HashMap<String, String>();
                        entity_dict.put(ent_temp, sub);
                        entity_dict_list.add(entity_dict);
                    } else {
                        for (Map<String, String> sub_dict : entity_dict_list) {
                            Map<String, String> entity_dict = new HashMap<String, String>();
                            entity_dict.putAll(sub_dict);
                            // For the null marker the map is copied unchanged, leaving this text
                            // unassigned in that branch.
                            if (sub != null) entity_dict.put(ent_temp, sub);
                            new_entity_dict_list.add(entity_dict);
                        }
                    }
                }
                // Each text multiplies the number of maps by the length of its list, so many
                // ambiguous texts grow the result quickly.
                entity_dict_list = new_entity_dict_list;
            }
        }

        ArrayList<Map<String, String>> result_dict_listd = new ArrayList<Map<String, String>>();
        // A combination is kept if all its slot names, lowercased, appear in some single intent's
        // list; an empty map passes every intent. Maps already added through an earlier intent are
        // skipped by equality.
        for (List<String> param_set : params.values()) {
            for (Map<String, String> entity_dict : entity_dict_list) {
                if (!result_dict_listd.contains(entity_dict)) {
                    Boolean check = true;
                    for (String value_e : entity_dict.values()) {
                        if (!param_set.contains(value_e.toLowerCase())) {
                            check = false;
                        }
                    }
                    if (check) {
                        result_dict_listd.add(entity_dict);
                    }
                }
            }
        }
        return result_dict_listd;
    }

    /**
     * Applies the same overlap merge as get_entity to DB and app matches only and returns flat
     * pairs. Unlike get_entity, a genericperson stored name that contains the whole query is kept
     * with its text replaced by the query, so the pair carries the query's own words.
     */
    public ArrayList<CPair<String, String>> get_entity_pairs(String query, String mLang) {
        ArrayList<CPair<String, String>> entitys2 = get_db_entity(query, mLang);
        ArrayList<CPair<String, String>> entitys3 = get_app_entity(query, mLang);
        entitys2.addAll(entitys3);
        ArrayList<CPair<String, String>> entitys = new ArrayList<CPair<String, String>>();
        for (CPair<String, String> entity : entitys2) {
            Boolean check = true;
            for (CPair<String, String> add_entity : entitys) {
                if (add_entity.second.toString().toLowerCase().contains(entity.second.toString().toLowerCase()) && add_entity.first.toString().toLowerCase().equals(entity.first.toString().toLowerCase())) {
                    check = false;
                } else if (entity.second.toString().toLowerCase().contains(add_entity.second.toString().toLowerCase()) && add_entity.first.toString().toLowerCase().equals(entity.first.toString().toLowerCase())) {
                    if (query.contains(entity.second.toString().toLowerCase())) {
                        add_entity.second = entity.second;
                        check = false;
                    }
                }
            }
            if (check) {
                if (query.toLowerCase().contains(entity.second.toString().toLowerCase())) {
                    entitys.add(entity);
                } else if (entity.first.toString().toLowerCase().equals("genericperson")) {
                    if (entity.second.toString().toLowerCase().contains(query.toLowerCase())) {
                        entity.second = query;
                        entitys.add(entity);
                    }
                }
            }
        }
        return entitys;
    }

    /**
     * Same as get_entity_pairs but also merges regex matches, placed after DB matches, so within a
     * slot a DB phrase is compared first.
     */
    public ArrayList<CPair<String, String>> get_entity_pairs_with_regular(String query, String mLang) {
        ArrayList<CPair<String, String>> entitys1 = get_regular_entity(query, mLang);
        ArrayList<CPair<String, String>> entitys2 = get_db_entity(query, mLang);
        ArrayList<CPair<String, String>> entitys3 = get_app_entity(query, mLang);
        entitys2.addAll(entitys1);
        entitys2.addAll(entitys3);
        ArrayList<CPair<String, String>> entitys = new ArrayList<CPair<String, String>>();
        for (CPair<String, String> entity : entitys2) {
            Boolean check = true;
            for (CPair<String, String> add_entity : entitys) {
                if (add_entity.second.toString().toLowerCase().contains(entity.second.toString().toLowerCase()) && add_entity.first.toString().toLowerCase().equals(entity.first.toString().toLowerCase())) {
                    check = false;
                } else if (entity.second.toString().toLowerCase().contains(add_entity.second.toString().toLowerCase()) && add_entity.first.toString().toLowerCase().equals(entity.first.toString().toLowerCase())) {
                    if (query.contains(entity.second.toString().toLowerCase())) {
                        add_entity.second = entity.second;
                        check = false;
                    }
                }
            }
            if (check) {
                if (query.toLowerCase().contains(entity.second.toString().toLowerCase())) {
                    entitys.add(entity);
                } else if (entity.first.toString().toLowerCase().equals("genericperson")) {
                    if (entity.second.toString().toLowerCase().contains(query.toLowerCase())) {
                        entity.second = query;
                        entitys.add(entity);
                    }
                }
            }
        }
        return entitys;
    }

    /**
     * Each pattern is scanned with repeated find calls, so one rule can add several pairs, each
     * valued with the full matched text; different rules may report the same text under different
     * slot names. The fixed language literal selects the Hausa rules, any other value the English
     * ones.
     */
    public ArrayList<CPair<String, String>> get_regular_entity(String query, String mLang) {
        List<RegexObj> regexObjs;
        if (mLang.equals("")) regexObjs = hausa_regexObjs;
        else regexObjs = en_regexObjs;
        ArrayList<CPair<String, String>> entitys = new ArrayList<CPair<String, String>>();
        for (RegexObj obj : regexObjs) {
            Matcher m = obj.pattern.matcher(query);
            while (m.find()) {
                entitys.add(new CPair<String, String>(obj.name, m.group(0)));
            }
        }
        return entitys;
    }

}
