/*
 * Matches a sentence against regex rules loaded from JSON and returns one parse result per
 * matching rule. Init or initRules must run first; both fill _rules, which _load_rules sorts by
 * descending priority, so results come back in that order. Replace patterns, which Init loads
 * before the rules, substitute text macros inside each rule string before it is compiled, and
 * initRules clears them. Named groups of each match become slot name/value pairs in the
 * RegexParseResult.
 */
package com.transsion.transvasdk.nlu.offline.regex;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class OfflineIntentParser {

    public OfflineIntentParser() {
    }

    /**
     * Every rule is tried, with no early stop, so one sentence can yield several results; an empty
     * sentence returns null rather than an empty list.
     */
    public List<RegexParseResult> DoParse(String sentence) {
        List<RegexParseResult> parse_results = new ArrayList<>();

        if (sentence.length() == 0) {
            System.out.println("invalid parsed text:" + sentence);
            return null;
        }
        for (RuleObj item : this._rules) {
            Matcher m = item.pattern.matcher(sentence);
            if (m.find()) {
                ArrayList<ArrayList<String>> slot_result = new ArrayList<ArrayList<String>>();

                //add slot results
                for (String key : item.named_group_to_slot_name.keySet()) {
                    //match slot only get named group
                    String slot_value = m.group(key);
                    // group returns null for an optional group that did not take part in the
                    // match; such groups are skipped, and values that are empty after trimming are
                    // not reported either.
                    if (slot_value != null) {
                        slot_value = slot_value.trim();
                    }
                    if (slot_value == null) {
                        //get value null
                        continue;
                    }
                    ArrayList<String> slot_rs = new ArrayList<String>();
                    slot_rs.add(item.named_group_to_slot_name.get(key));
                    slot_rs.add(slot_value);
                    // empty slot values are not reported
                    if(!slot_value.equals("")){
                        slot_result.add(slot_rs);
                    }
                }

                RegexParseResult regex_parse_result = new RegexParseResult(item.domain, item.intent, item.action,
                        slot_result, item.exact_match);
                regex_parse_result.setQuery(sentence);
                parse_results.add(regex_parse_result);
            }
        }
        return parse_results;
    }

    /**
     * Stays null until Init or initRules runs, and DoParse iterates it directly.
     */
    private List<RuleObj> _rules = null;
    private Map<String, String> _replace_pattern_map = new HashMap<>();

    /**
     * Replace patterns are loaded before the rules because _load_rules applies them while reading
     * each rule; returns false when no rule was loaded.
     */
    public boolean Init(JsonObject config) {
        if (config.has("replace_pattern")) {
            _replace_pattern_map = this._load_replace_patterns(config.getAsJsonArray("replace_pattern"));
        }

        if (config.has("offline_rules")) {
            _rules = this._load_rules(config.getAsJsonArray("offline_rules"));
        }

        if (this._rules == null || this._rules.size() == 0) {
            System.out.println("no valid regex found in config file");
            return false;
        }
        return true;
    }

    /**
     * Filters by intent, not by the rule's own name field.
     */
    public List<RuleObj> get_rules_by_name(String name) {
        List<RuleObj> new_rules = new ArrayList<>();

        for (RuleObj rule : this._rules) {
            if (rule.intent.equals(name)) {
                new_rules.add(rule);
            }
        }
        return new_rules;
    }

    public boolean initRules(JsonArray config) {
        // Resetting the map keeps macros from an earlier Init out of these rules.
        _replace_pattern_map = new HashMap<>();
        _rules = this._load_rules(config);

        if (this._rules == null || this._rules.size() == 0) {
            System.out.println("no valid regex found in config file");
            return false;
        }
        return true;
    }

    private String _do_replace(String regex) {
        for (String key : this._replace_pattern_map.keySet()) {
            // String.replace substitutes literally, not as a regex, and replaces every occurrence
            // of each key.
            regex = regex.replace(key, _replace_pattern_map.get(key));
        }
        return regex;
    }

    private Map<String, String> _load_replace_patterns(JsonArray replace_json_array) {
        Map<String, String> replace_pattern_map = new HashMap<>();
        // Each array element is cast to JsonObject, so any element that is not an object fails the
        // loop.
        for (JsonObject replace_json_item : (Iterable<JsonObject>) (Iterable) replace_json_array) {
            String replace_from = replace_json_item.get("from").getAsString();
            String replace_to = replace_json_item.get("").getAsString();
            replace_pattern_map.put(replace_from, replace_to);
        }
        return replace_pattern_map;
    }

    private List<RuleObj> _load_rules(JsonArray json_array) {
        List<RuleObj> result = new ArrayList<>();
        for (JsonElement json_item : json_array) {
            //for each rule category (same domain intent & action)
            JsonObject json_item_obj = json_item.getAsJsonObject();
            String domain = json_item_obj.get("domain").getAsString();
            String intent = json_item_obj.get("intent").getAsString();
            String action = json_item_obj.get("action").getAsString();

            // One required-slot list is built per rule category and passed to every rule in it,
            // growing as later rules add slots.
            ArrayList<String> required_slots = new ArrayList<>();
            Set<String> required_slots_set = new HashSet<>();
            Set<String> not_required_slots_set = new HashSet<>();

            boolean is_orig_not_required_mode_setting = true;

            if (json_item_obj.has("required_slots")) {
                JsonArray required_slots_in_json_array = json_item_obj.getAsJsonArray("required_slots");
                for (JsonElement required_slots_item : required_slots_in_json_array) {
                    String required_slots_item_in_str = required_slots_item.getAsString();
                    required_slots_set.add(required_slots_item_in_str);
                    required_slots.add(required_slots_item_in_str);
                }
                // An explicit required_slots list switches off the derived mode, so
                // not_required_slots is then ignored.
                is_orig_not_required_mode_setting = false;
            }

            if (is_orig_not_required_mode_setting) {
                if (json_item_obj.has("not_required_slots")) {
                    JsonArray not_required_slots_in_json_array = json_item_obj.getAsJsonArray("not_required_slots");
                    for (JsonElement not_required_slots_item : not_required_slots_in_json_array) {
                        String not_required_slots_item_in_str = not_required_slots_item.getAsString();
                        not_required_slots_set.add(not_required_slots_item_in_str);

                    }
                }
            }
            for (JsonElement rule_json_item : json_item_obj.getAsJsonArray("rules")) {
                //for each rule item(pattern)
                JsonObject rule_json_item_obj = rule_json_item.getAsJsonObject();
                String rule_name = rule_json_item_obj.get("name").getAsString();
                String pattern_str = this._do_replace(rule_json_item_obj.get("rule").getAsString());

                HashMap<String, String> named_group_to_slot_name = new HashMap<>();
                Set<String> slots_set = new HashSet<>();
                if (rule_json_item_obj.has("args")) {
                    for (JsonElement arg_json_item : rule_json_item_obj.getAsJsonArray("args")) {
                        JsonObject arg_json_item_obj = arg_json_item.getAsJsonObject();
                        String named_group = arg_json_item_obj.get("name").getAsString();
                        String slot_name = arg_json_item_obj.get("slot_name").getAsString();

                        // without required_slots, every arg slot not listed as not required is required
                        if (is_orig_not_required_mode_setting) {
                            // slots_set is per rule, so duplicates are removed only within one
                            // rule; two rules that both use slot "City" add it to the shared list
                            // twice.
                            if (!slots_set.contains(slot_name)) {
                                slots_set.add(slot_name);
                                if (!not_required_slots_set.contains(slot_name)) {
                                    required_slots.add(slot_name);
                                }
                            }
                        }
                        // A named group listed twice keeps the slot name of its last entry.
                        named_group_to_slot_name.put(named_group, slot_name);
                    }
                }

                boolean exact_match = false;
                if (rule_json_item_obj.has("exact_match")) {
                    exact_match = rule_json_item_obj.get("exact_match").getAsBoolean();
                }

                int priority = 0;
                if (rule_json_item_obj.has("priority")) {
                    priority = rule_json_item_obj.get("priority").getAsInt();
                }

                RuleObj rule = new RuleObj(rule_name, domain, intent, action, pattern_str, named_group_to_slot_name,
                        required_slots, exact_match, priority);
                // The pattern is built at load time, before DoParse reads item.pattern.
                rule.make_pattern();
                result.add(rule);
            }
        }
        // Collections.sort is stable, so rules with equal priority keep their order from the
        // config.
        Collections.sort(result, new SortByPriority());
        return result;
    }


    public class SortByPriority implements Comparator<RuleObj> {
        @Override
        public int compare(RuleObj rule1, RuleObj rule2) {
            // Subtracting first from second orders the list descending, e.g. priority 5 sorts
            // ahead of priority 2.
            return rule2.priority - rule1.priority;
        }
    }
}
