/*
 * Holds one intent parse: domain, intent, action, a list of slot pairs and a score, plus a query,
 * an exact-match flag and a handler label that defaults to "regex". Each slot entry is a
 * two-element list of name then value. The slot helpers compare only those names against the
 * required names of RuleObj rules. Scores are kept on a 0–100 scale: getScore divides by 100,
 * while toJson serializes the raw fields through Gson.
 */
package com.transsion.transvasdk.nlu.offline.regex;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RegexParseResult {
     /**
      * Defaults the score to 100, which getScore reports as 1.0.
      */
     public RegexParseResult(String domain, String intent, String action, ArrayList<ArrayList<String>> slot_values) {
        this.domain = domain;
        this.intent = intent;
        this.slot_values = slot_values;
        this.action = action;
         this.score = 100;
    }
    public RegexParseResult(String domain, String intent, String action, ArrayList<ArrayList<String>> slot_values,int score) {
        this.domain = domain;
        this.intent = intent;
        this.action = action;
        this.slot_values = slot_values;
        this.score = score;
    }
    public RegexParseResult(String domain, String intent, String action, ArrayList<ArrayList<String>> slot_values, boolean require_exact_match) {
        this.domain = domain;
        this.intent = intent;
        this.action = action;
        this.slot_values = slot_values;
        this.require_exact_match = require_exact_match;
        this.score = 100;
    }
    /**
     * Expects every slot entry to have at least two elements; a shorter entry makes get(1) throw
     * IndexOutOfBoundsException.
     */
    public String ToString() {
        String text = "domain: " + this.domain + "\n" + "intent: " +  this.intent + "\n";
        text += "slot infos:\n";
        for(ArrayList<String> kv : this.slot_values) {
            text += "\tkey: " + kv.get(0) + "\tvalue: " + kv.get(1) + "\n";
        }
        text += "require exact match:" + this.require_exact_match +"\n";
        return text;
    }

    public String getDealBy() {
        return deal_by;
    }

    String action;
    String domain;
    String intent;

    public String getDomain() {
        return domain;
    }

    public String getIntent() {
        return intent;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Example: the default score 100 gives 1.0, and a score of 85 gives 0.85.
     */
    public float getScore() {
        return (float) score/100;
    }

    ArrayList<ArrayList<String>> slot_values;

    public ArrayList<ArrayList<String>> getSlot_values() {
        return slot_values;
    }
    /**
     * Gson writes the fields themselves, so score appears on its stored scale (100.0 by default),
     * not as the value getScore returns.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
    public void set_slot_values(ArrayList<ArrayList<String>> slot_values) {
        this.slot_values = slot_values;
    }
    /**
     * Returns the first entry of r.slots_required, in list order, whose exact text is not a filled
     * slot name, or null when all are present; entries are not split on '|' here.
     */
    public String get_next_required_unfilled_slot(RuleObj r) {
        HashSet<String> set = new HashSet<>();
        for(ArrayList<String> s : this.slot_values) {
            set.add(s.get(0));
        }
        for(String s : r.slots_required) {
            if(!set.contains(s)) {
                return s;
            }
        }
        return null;
    }
    public boolean get_require_exact_match() {
        return require_exact_match;
    }
    /**
     * Returns true as soon as one rule has every required slot covered, so an empty rule list
     * gives false and a rule with no required slots gives true. Example: with filled names {date},
     * a rule requiring ["date|time"] matches, while one requiring ["date", "place"] does not.
     */
    public boolean is_all_slot_filled(List<RuleObj> rules) {
        HashSet<String> set = new HashSet<>();
        for(ArrayList<String> s : this.slot_values) {
            set.add(s.get(0));
        }
        for(RuleObj r : rules) {
            boolean flag = true;
            for(String sl : r.slots_required) {
                // a required slot may list alternatives separated by '|'
                String[] array = sl.split("\\|");
                boolean f = false;
                for(String s : array) {
                    s = s.trim();
                    if(s!="" && set.contains(s)) {
                        f = true;
                        break;
                    }
                }
                if (!f) {
                    flag = false;
                    break;
                }
            }
            if(flag) {
                return true;
            }
        }
        return false;
    }

    public void setDealby(String dealby) {
        this.deal_by = dealby;
    }
    public void setDomain(String domain) {
        this.domain = domain;
    }
    public void setIntent(String intent) {
        this.intent = intent;
    }
    public void setScore(Float score) {
        this.score = score;
    }


    public void setQuery(String query) {
        this.query = query;
    }
    /**
     * Stored on the 0–100 scale; setScore stores its argument unchanged.
     */
    float score;
    String query = "";
    boolean require_exact_match = false;
    String deal_by = "regex";
}
