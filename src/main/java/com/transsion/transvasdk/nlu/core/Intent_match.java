/*
 * Chooses an intent by fuzzy-comparing the query with rule templates after matched slot text is
 * replaced by slot names. The constructor loads the Hausa intent rules, the intent config giving
 * domain and action, and the app-name converter only when the language matches a fixed literal;
 * otherwise these fields stay null. match prefilters rules through IntentRule.match_entitys,
 * scores every candidate slot assignment against every remaining rule, and passes the best to
 * get_intent, which builds the RegexParseResult. match returns null for other languages or when
 * the best score is 75 or below.
 */
package com.transsion.transvasdk.nlu.core;

import text.TextJoiner;

import android.content.Context;

import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.core.data.IntentRule;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.process.AppPackageConvert;
import com.transsion.transvasdk.nlu.offline.regex.FuzzySearch_rep;
import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Intent_match {

    private JsonObject intent_config;
    private ArrayList<IntentRule> hausa_intent_entity;
    private AppPackageConvert _appConvertor = null;
    private FuzzySearch_rep fuzzySearch_rep = new FuzzySearch_rep();

    private ArrayList<IntentRule> intent_entity;

    private Context mContext;

    public Intent_match(Context mContext, String mLang) {
        this.mContext = mContext;
        String lang_path = mLang;
        if (lang_path.equals("")) {
            LogPrint.d("VASDK-Nlu_intent match init", "nlu intent load housa start");
            JsonObject json_config = DataFactory.getConfig(this.mContext, "hausa/intent.json");
            LogPrint.d("VASDK-Nlu_intent match init", "nlu intent parse housa start");
            this.hausa_intent_entity = IntentRule.parseJsonObj(json_config);
            LogPrint.d("VASDK-Nlu_intent match init", "nlu intent load config start");
            intent_config = DataFactory.getConfig(this.mContext, "keys/config.json");
            _appConvertor = new AppPackageConvert();
            // Init failure is only logged; _appConvertor stays assigned and get_intent still calls
            // it.
            if (!_appConvertor.Init(this.mContext, lang_path)) {
                LogPrint.e("VASDK-Nlu_intent match init", StringFormatKt.format("Init app entity fail"));
            }
        }
    }

    /**
     * Keeps, in input order, the rules whose match_entitys accepts the given set of slot names and
     * keywords.
     */
    private ArrayList<IntentRule> filterIntentRules(ArrayList<IntentRule> intenttalentarray, HashSet<String> querystring) {
        ArrayList<IntentRule> talentrules = new ArrayList<IntentRule>();
        for (IntentRule irule : intenttalentarray) {
            if (irule.match_entitys(querystring)) {
                talentrules.add(irule);
            }
        }
        return talentrules;
    }

    /**
     * The pieces go into a set, so repeats collapse and order is lost.
     */
    public static HashSet<String> getKeywords(String srcString) {
        HashSet<String> keywords = new HashSet<String>();
        String[] wordlist = srcString.split("");

        for (String word : wordlist) {
            keywords.add(word);
        }
        return keywords;
    }

    /**
     * max_entity maps matched text to slot name; each param is [slot name, text], plus the package
     * name for AppName slots when the converter finds one. The intent must have an entry with
     * domain and action in intent_config, or get returns null and the chained calls throw.
     */
    public RegexParseResult get_intent(String intent, Map<String, String> max_entity, int max_ratio, String mSrcQuery) {
        ArrayList<ArrayList<String>> params = new ArrayList<ArrayList<String>>();
        for (String key : max_entity.keySet()) {
            ArrayList<String> param = new ArrayList<String>();
            String value = max_entity.get(key).toString();

            param.add(value);
            param.add(key);

            if (value.equals("AppName")) {
                Object packageName = _appConvertor.GetAppPackageNameWithNorm(mSrcQuery, key, false).second;
                if (packageName != null) {
                    param.add((String) packageName);
                }
            }
            params.add(param);
        }
        String domain = intent_config.get(intent).getAsJsonObject().get("domain").getAsString();
        String action = intent_config.get(intent).getAsJsonObject().get("action").getAsString();
        return new RegexParseResult(domain, intent, action, params, max_ratio);
    }

    public RegexParseResult match(String query_raw, List<Map<String, String>> entity_dicts, String mLang, String mSrcQuery) {
        String query = "";
        int max_ratio = 0;
        Map<String, String> max_ent = new HashMap<String, String>();
        String lang_path = mLang;
        String intent_result = "";
        if (lang_path.equals("")) {
            intent_entity = hausa_intent_entity;
            // The caller's list is modified: an empty map is appended so the query with no
            // replacements is also scored.
            entity_dicts.add(new HashMap<String, String>());
            HashSet<String> entity_temp = new HashSet<String>();
            for (Map<String, String> entity_dict2 : entity_dicts) {
                entity_temp.addAll(entity_dict2.values());
            }
            // Prefilter input: lowercase slot names from all candidates plus the query's keywords.
            HashSet<String> querylist = new HashSet<String>();
            for (String ent_te : entity_temp) {
                querylist.add(ent_te.toLowerCase());
            }
            querylist.addAll(getKeywords(query_raw));
            ArrayList<IntentRule> temp_intent_rule = filterIntentRules(intent_entity, querylist);
            for (Map<String, String> entity_dict_json : entity_dicts) {

                // Each candidate starts again from the raw query; each matched text is replaced by
                // its slot name in parentheses, e.g. "play thriller" with {thriller=MusicName}
                // becomes "play (musicname)", so it can be compared with a lowercased template.
                query = query_raw;
                query = query.replace("", "");
                for (String temp_qu : entity_dict_json.keySet()) {
                    if (!entity_dict_json.get(temp_qu).toString().equals("GenericOrdinalNum") &&
                            !entity_dict_json.get(temp_qu).toString().equals("PhoneNum") &&
                            !entity_dict_json.get(temp_qu).toString().equals("PersonIndex")) {
                        query = query.replace(temp_qu.toLowerCase(), "(" + entity_dict_json.get(temp_qu).toString().toLowerCase() + ")");
                    } else {
                        // Number-like slots are only replaced on whole words
                        String[] numarray = query.split(" ");
                        // Only a whole-token match is replaced, so a number such as "1" is not
                        // replaced inside "10".
                        for (int i = 0; i < numarray.length; i++) {
                            if (numarray[i].equals(temp_qu.toLowerCase())) {
                                numarray[i] = "(" + entity_dict_json.get(temp_qu).toString().toLowerCase() + ")";
                            }
                        }
                        String num_query = "";
                        for (String subnum : numarray) {
                            num_query = TextJoiner.join(num_query, "", subnum);
                        }
                        query = num_query;
                    }
                }

                for (IntentRule intent_reg : temp_intent_rule) {
                    String temp_intent_rule_str = intent_reg.getRule();
                    // Quotes are stripped from the template before scoring.
                    int ratio = this.fuzzySearch_rep.ratio(query.toLowerCase(), temp_intent_rule_str.replace("\"", "").toLowerCase());

                    // A higher score wins; on a tie, the candidate with more assigned slots wins,
                    // so a filled assignment beats the appended empty map. Between rules with
                    // equal scores for the same map, the first one seen is kept.
                    if (ratio > max_ratio) {
                        max_ent = entity_dict_json;
                        max_ratio = ratio;
                        intent_result = intent_reg.getIntent();
                    } else if (ratio == max_ratio && entity_dict_json.size() > max_ent.size()) {
                        max_ent = entity_dict_json;
                        intent_result = intent_reg.getIntent();
                    }
                }
            }

            // The threshold is strict: a best score of exactly 75 returns null.
            if (max_ratio > 75) {
                return get_intent(intent_result, max_ent, max_ratio, mSrcQuery);
            } else {
                return null;
            }
        }
        return null;
    }
}
