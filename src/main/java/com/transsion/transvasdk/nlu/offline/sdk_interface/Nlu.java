/*
 * Offline natural-language understanding for voice queries. parse chooses an intent result by
 * chaining several matchers, and the two resultsMerge methods reconcile results from the offline
 * model and from the cloud. The constructor loads JSON configs and builds the regex parsers,
 * entity matcher, entity extractor, intent matcher, time processor and offline model. parse and
 * nlu_lite then reuse these objects on every call. The JSON form of resultsMerge rewrites the
 * ContactPerson slot by scoring names against a contact list. Each score is the mean of two
 * similarities, one on the raw text and one on the encoded text, both based on the longest common
 * subsequence.
 */
package com.transsion.transvasdk.nlu.offline.sdk_interface;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.nlu.core.Entity_extract;
import com.transsion.transvasdk.nlu.core.Intent_match;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.data.OfflineEnModel;
import com.transsion.transvasdk.nlu.offline.process.BM25Model;
import com.transsion.transvasdk.nlu.offline.process.EntityMatcher;
import com.transsion.transvasdk.nlu.offline.process.StringProcess;
import com.transsion.transvasdk.nlu.offline.process.TimeProcess;
import com.transsion.transvasdk.nlu.offline.regex.CandidatePair;
import com.transsion.transvasdk.nlu.offline.regex.ExtractedResult;
import com.transsion.transvasdk.nlu.offline.regex.OfflineIntentParser;
import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import phonetic.ActivityResultListener;

public class Nlu {
    public static boolean IS_ANDROID_OS = true;
    public static final String TAG = "VASDK-NluInterface";
    private String mLanguage;
    private Context mContext;
    private OfflineIntentParser regex;
    private EntityMatcher entityMatcher;
    private OfflineEnModel offlineEnModel;
    private CandidatePair candidatePair;
    private StringProcess stringProcess;
    private ActivityResultListener doubleMetaphone = new ActivityResultListener();
    private OfflineIntentParser regex_lite;
    private JsonObject entityMapping;
    private TimeProcess timeProcess;

    public JsonObject resultsMerge(JsonObject model_result, JsonObject cloud_result, List<String> contactsList) {
        // 将手机本地通讯录中找到的结果加入到模型返回结果
        try{
            // The threshold is compared with a strict greater-than, so a best match scoring
            // exactly 0.6 is not used.
            String simliarScoreDistance = "0.6";//相似度阈值
            // This sets the code length on the shared encoder at each call, before any encode
            // below.
            doubleMetaphone.maxCodeLength = 10;

            if(model_result == null){
                return null;
            }
            //从云端结果中取出联系人，不合法时为null
            String cloudContactPerson = null;
            // The cloud name is read from result[0].instruction.ins_params.ContactPerson. Each
            // level is checked for absence and for a JSON null, whose toString is "null", so a
            // missing level leaves cloudContactPerson null instead of throwing.
            if(cloud_result != null){
                if(cloud_result.get("result") != null && cloud_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction")  != null){
                    if(!"null".equals((cloud_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").toString())) &&
                            cloud_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params") != null &&
                            !"null".equals(cloud_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params").toString())){
                        if( cloud_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params").getAsJsonObject().get("ContactPerson") != null &&
                                !"null".equals(cloud_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params").getAsJsonObject().get("ContactPerson").toString())){
                            cloudContactPerson = cloud_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params").getAsJsonObject().get("ContactPerson").getAsString();
                        }
                    }
                }
            }

            String querychp32 = null;
            if (!TextUtils.isEmpty(cloudContactPerson)) {
                querychp32 = doubleMetaphone.encode(cloudContactPerson);
            }
            String querychi = null;
            // The model result gets no such checks: a missing level or ContactPerson value throws,
            // and the catch returns null.
            JsonElement contactPersonJsodElement = model_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params").getAsJsonObject().get("ContactPerson");
            String contactPerson = contactPersonJsodElement.getAsString().toLowerCase();
            String querychp = contactPerson.toLowerCase();
            if (querychp != null && !querychp.isEmpty()) {
                querychi = doubleMetaphone.encode(querychp);
            }
            boolean querychpFlag = querychp32 != null;
            // With no encoding for either name there is nothing to match, so the method returns
            // null.
            if (((querychi == null) & !querychpFlag) == true) {
                return null;
            }
            QuerySim queryCandidate;
            // The cloud name is preferred, and its best contact replaces it when that contact
            // scores above the threshold. Otherwise the model's name is tried. If neither passes,
            // the raw cloud name is kept, because contactPerson takes cloudContactPerson
            // unconditionally after this block.
            if (querychp32 != null) {
                queryCandidate = compQueryCandicate(cloudContactPerson.toLowerCase(), querychp32, contactsList, doubleMetaphone);
                if (queryCandidate._maxsim > Double.parseDouble(simliarScoreDistance)) {
                    // _querycandicate is the contact as stored in the list, in its original case,
                    // not the lower-cased form used for scoring.
                    cloudContactPerson = queryCandidate._querycandicate;
                } else if (querychi != null) {
                    queryCandidate = compQueryCandicate(querychp, querychi, contactsList, doubleMetaphone);
                    if (queryCandidate._maxsim > Double.parseDouble(simliarScoreDistance)) {
                        cloudContactPerson = queryCandidate._querycandicate;
                    }
                }
                contactPerson = cloudContactPerson;
            } else if (querychi != null) {
                queryCandidate = compQueryCandicate(querychp, querychi, contactsList, doubleMetaphone);
                if (queryCandidate._maxsim > Double.parseDouble(simliarScoreDistance)) {
                    contactPerson = queryCandidate._querycandicate;
                }
            } else {
                contactPerson = null;
            }
            //加上contactperson
            model_result.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params").getAsJsonObject().addProperty("ContactPerson",contactPerson);
            return model_result;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Chooses between two JSON strings by their top-level "score". When cloud_result is null,
     * model_result is returned as is.
     */
    public String resultsMerge(String model_result, String cloud_result) {
        String result = null;
        try{
            if(cloud_result == null){
                if(model_result != null){
                    result = model_result;
                }
            }
            else{
                Float score = JsonParser.parseString(cloud_result).getAsJsonObject().get("score").getAsFloat();
                // A cloud score of exactly 1 wins without reading the model score.
                if(score == 1){
                    result = cloud_result;
                    return result;
                }
                else {
                    Float score_model = JsonParser.parseString(model_result).getAsJsonObject().get("score").getAsFloat();
                    // Otherwise the model must score strictly higher. With cloud 0.8 and model 0.9
                    // the model is returned; with 0.8 and 0.8, result is still null, so null is
                    // returned.
                    if(score_model > score){
                        result = model_result;
                    }
                    else{
                        return result;
                    }

                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return result;
    }



    /**
     * Scans every contact and returns the one with the highest average similarity. Ties keep the
     * earliest contact because the comparison is strict. With an empty list, or no contact scoring
     * above 0, _querycandicate stays null and _maxsim stays 0.
     */
    private static QuerySim compQueryCandicate(String query, String querypys, List<String> cuList, ActivityResultListener doubleMetaphone){
        double maxSim = 0;
        String maxQueryCandidate = null;
        for(int i=0;i<cuList.size();i++){
            String candidate = cuList.get(i);
            String candidatePys;
            candidate = candidate.toLowerCase();
            candidatePys = doubleMetaphone.encode(candidate);
            double sim = (computesimilarity(query, candidate)+computesimilarity(querypys, candidatePys))/2;
            if(maxSim<sim){
                maxSim = sim;
                maxQueryCandidate = cuList.get(i);
            }
        }
        QuerySim querySim = new QuerySim();
        querySim._querycandicate = maxQueryCandidate;
        querySim._maxsim = maxSim;
        return querySim;
    }

    /**
     * Holds the best contact and its score from compQueryCandicate.
     */
    public static class QuerySim{
        public double _maxsim;
        public String _querycandicate;

        private QuerySim() {}
    }

    /**
     * Divides the LCS length by the geometric mean of the two lengths, giving 1.0 for identical
     * strings. For "anna" and "ana", LCS is 3 and sqrt(4*3) is 3.46, so the score is 0.87. An
     * empty string gives 0/0, which is NaN and fails the maxSim<sim test.
     */
    private static double computesimilarity(String word1,String word2)
    {
        double maxSim = getLongestCommonSubsequence(word1, word2);
        return maxSim/Math.sqrt(word2.length()*word1.length());
    }

    /**
     * Dynamic programming: opt[i][j] holds the LCS length of the first i chars of word1 and the
     * first j chars of word2. Time and memory are both proportional to the product of the lengths.
     */
    private static int getLongestCommonSubsequence(String word1,String word2)
    {
        int opt[][] = new int[word1.length()+1][word2.length()+1];
        for(int i=0;i<=word1.length();i++)
        {
            for(int j=0;j<=word2.length();j++)
            {
                if(i==0||j==0)
                {
                    opt[i][j] = 0;
                }
                else
                {
                    if(word1.charAt(i-1) == word2.charAt(j-1))
                    {
                        opt[i][j] = opt[i-1][j-1]+1;
                    }
                    else
                    {
                        opt[i][j] = Math.max(opt[i-1][j], opt[i][j-1]);
                    }
                }
            }
        }
        return opt[word1.length()][word2.length()];
    }

    /**
     * Keeps res only when every slot required by the main parser's rule for its intent is filled;
     * otherwise returns null.
     */
    public RegexParseResult _check_slots_required(RegexParseResult res) {
        if (res == null) return null;
        else {
            if (res.is_all_slot_filled(regex.get_rules_by_name(res.getIntent()))) {
                return res;
            } else {
                return null;
            }
        }
    }

    /**
     * Only mLanguage changes. Components built in the constructor keep their original language,
     * while parse reads the new value to choose its branch.
     */
    public boolean changeLanguage(String lang) {
        mLanguage = lang;

        return true;
    }

    /**
     * Each slot entry is a [name, value] list. The value is replaced by
     * entityMapping[name][lower-cased value] when both keys exist, and the entries are changed in
     * place.
     */
    public RegexParseResult keys_mapping(RegexParseResult res) {
        ArrayList<ArrayList<String>> slot_values = res.getSlot_values();
        for (int k = 0; k < slot_values.size(); k++) {
            String key = slot_values.get(k).get(0).toString();
            // These four names share the GenericNumber mapping table, but only the lookup key
            // changes; the stored slot name stays as it was.
            if (key.equals("GenericNumber") || key.equals("CancelId") || key.equals("DeleteId") || key.equals("AlarmId")) {
                key = "GenericNumber";
            }
            String value = slot_values.get(k).get(1).toString();
            if (entityMapping.keySet().contains(key)) {
                if (entityMapping.get(key).getAsJsonObject().keySet().contains(value.toLowerCase())) {
                    value = entityMapping.get(key).getAsJsonObject().get(value.toLowerCase()).getAsString();
                    slot_values.get(k).set(1, value);
                }
            }
        }
        res.set_slot_values(slot_values);
        return res;
    }

    /**
     * Uses the lite parser: returns 1 if PhoneAnswer comes first in parse order, 2 if PhoneReject
     * comes first, and 0 when neither appears.
     */
    public int nlu_lite(String query) {
        List<RegexParseResult> resultList = regex_lite.DoParse(query);
        for (RegexParseResult result : resultList) {
            if (result.getIntent().equals("Communication_PhoneAnswer")) {
                return 1;
            } else if (result.getIntent().equals("Communication_PhoneReject")) {
                return 2;
            }
        }

        return 0;
    }

    public Nlu(Context context, String lang) {
        mLanguage = lang;
        mContext = context;

        LogPrint.d("VASDK-NLU init", "nlu init start");

        // This load sits outside the try below, so a failure here propagates out of the
        // constructor.
        entityMapping = DataFactory.getConfig(mContext, "en/EntityMapping.json");

        JsonObject config = null;
        JsonObject config_lite = null;
        try {
            LogPrint.d("VASDK-NLU init", "nlu load config");
            config = DataFactory.getConfig(context, "en/config.json");
            config_lite = DataFactory.getConfig(context, "en/config_lite.json");
        } catch (Exception e) {
            System.out.println("init failed");
            e.printStackTrace();
            config = new Gson().fromJson("", JsonObject.class);
            config_lite = new Gson().fromJson("", JsonObject.class);


        }

        LogPrint.d("VASDK-NLU init", "nlu load process data");
        stringProcess = new StringProcess();
        candidatePair = new CandidatePair();

        LogPrint.d("VASDK-NLU init", "nlu load regex");
        regex = new OfflineIntentParser();
        regex.Init(config);

        regex_lite = new OfflineIntentParser();
        regex_lite.Init(config_lite);

        LogPrint.d("VASDK-NLU init", "nlu load entity match");
        entityMatcher = new EntityMatcher(mContext, mLanguage);

        LogPrint.d("VASDK-NLU init", "nlu load entity extract");
        extract_entity = Entity_extract.getInstance(context, mLanguage);

        LogPrint.d("VASDK-NLU init", "nlu load intent match");
        intent_match = new Intent_match(context, mLanguage);

        entity_extract = Entity_extract.getInstance(context, mLanguage);
        timeProcess = TimeProcess.getInstance(context, mLanguage);

        offlineEnModel = new OfflineEnModel(mContext);
    }

    private Intent_match intent_match;
    private Entity_extract extract_entity;
    private Entity_extract entity_extract;

    /**
     * Preprocesses the query, then routes it by language. The result may be null.
     */
    public RegexParseResult parse(Context context, String query, String activities, BM25Model bm25Model) {
        RegexParseResult res = null;
        RegexParseResult res_bm25 = null;
        RegexParseResult res_model = null;
        RegexParseResult res_matched = null;

        //预处理查询语句
        query = stringProcess.process(query);

        // For "hs", the entity extractor and intent matcher produce the result directly, with no
        // model or BM25 fallback.
        if (mLanguage.equals("hs")) {
            List<Map<String, String>> entity = extract_entity.get_entity(query, mLanguage);
            res_matched = intent_match.match(query, entity, mLanguage, activities);
            res = res_matched;
        } else {
            List<RegexParseResult> regexList = regex.DoParse(query);

            //1. 实体匹配结果，没有时使用离线模型
            res_matched = entityMatcher.match(regexList, mLanguage, activities);
            // The offline model runs only when the entity matcher found nothing. The "model" tag
            // lets the BM25 check below tell model results apart from matched ones.
            if (res_matched == null) {
                res_model = offlineEnModel.OfflineModelInference(query);
                if(res_model != null){
                    res_model.setDealby("model");
                }

            }

            if (res_matched != null) {
                res = res_matched;
            } else {
                res = res_model;
            }

            //2. 没有结果或模型判为other时，使用BM25结果
            if (res == null || "other".equals(res.getIntent()) && "model".equals(res.getDealBy())) {
                res_bm25 = bm25Model.get_top_n(query);
                res = res_bm25;
            }
        }

        return res;
    }

    /**
     * Expects JSON of the form {"query": string, "pairs": array}. Any parse error or missing field
     * returns null.
     */
    public List<ExtractedResult> sortPairs(String extractPairsORM) {

        List<ExtractedResult> pairList = null;
        try {
            JsonObject extractPairsORMObject = JsonParser.parseString(extractPairsORM).getAsJsonObject();
            String query = extractPairsORMObject.get("query").getAsString();
            JsonElement pairs = extractPairsORMObject.get("pairs").getAsJsonArray();
            Gson gson = new Gson();
            // Parsing into a raw List makes each element a Gson map built from one array entry.
            List<Map<String, String>> pairsList = gson.fromJson(pairs.toString(), List.class);

            pairList = candidatePair.sortPairs(query, pairsList);
            return pairList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
