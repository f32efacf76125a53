package com.transsion.transvasdk.nlu.offline.regex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * One offline rule: a regex whose named groups fill the slots of an intent.
 */
public class RuleObj {
    String name;
    String domain;
    String intent;
    String action;
    String rule;
    HashMap<String, String> named_group_to_slot_name;
    ArrayList<String> slots_required;
    boolean exact_match;
    int priority;
    Pattern pattern;

    public RuleObj(String name, String domain, String intent, String action, String rule,
                   HashMap<String, String> named_group_to_slot_name, ArrayList<String> slots_required,
                   boolean exact_match, int priority) {
        this.name = name;
        this.domain = domain;
        this.intent = intent;
        this.action = action;
        this.rule = rule;
        this.named_group_to_slot_name = named_group_to_slot_name;
        this.slots_required = slots_required;
        this.exact_match = exact_match;
        this.priority = priority;
    }

    public void make_pattern() {
        pattern = Pattern.compile(rule, Pattern.CASE_INSENSITIVE);
    }
}
