package com.transsion.transvasdk.nlu.core.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One sample sentence of an intent, with its entity types written in parentheses, for example
 * "call (personname)". The config maps each intent to an array of such sentences.
 */
public class IntentRule {
    private static final Pattern ENTITY = Pattern.compile("\\(([^()]+)\\)");
    private final String intent;
    private final String rule;
    private final HashSet<String> entities = new HashSet<>();

    public IntentRule(String intent, String rule) {
        this.intent = intent;
        this.rule = rule;
        Matcher m = ENTITY.matcher(rule);
        while (m.find()) {
            entities.add(m.group(1).toLowerCase());
        }
    }

    public static ArrayList<IntentRule> parseJsonObj(JsonObject config) {
        ArrayList<IntentRule> rules = new ArrayList<>();
        if (config == null) {
            return rules;
        }
        for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
            for (JsonElement sample : entry.getValue().getAsJsonArray()) {
                rules.add(new IntentRule(entry.getKey(), sample.getAsString()));
            }
        }
        return rules;
    }

    /** Whether every entity type the sentence names is among the given ones. */
    public boolean match_entitys(HashSet<String> found) {
        return found.containsAll(entities);
    }

    public String getIntent() {
        return intent;
    }

    public String getRule() {
        return rule;
    }
}
