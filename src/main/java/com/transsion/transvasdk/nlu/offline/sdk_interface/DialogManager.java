/*
 * Answers dialog requests offline. init loads dm_config/config.json into name maps, a rule parser
 * and per-language flow and FAQ settings, then a corpus and a BM25 model built from it. Each JSON
 * request goes through _matchJsonString to matchQuery. There, queries prefixed "operationinform "
 * go to the rule parser and all others to the Nlu. FAQ and ChatBot domains are answered from
 * stored answer lists, and the rest pass through slot checks and mapping into the FlowCtrl session
 * flow. changeLanguage swaps the FlowCtrl, the default answer and the FAQ answers together, and
 * replies are serialized with null fields kept.
 */
package com.transsion.transvasdk.nlu.offline.sdk_interface;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.data.DeviceInfo;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowCtrl;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.DMInput;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.DMResponse;
import com.transsion.transvasdk.nlu.offline.process.BM25Model;
import com.transsion.transvasdk.nlu.offline.process.BusinessDrivenProcess;
import com.transsion.transvasdk.nlu.offline.regex.CPair;
import com.transsion.transvasdk.nlu.offline.regex.NluResponse;
import com.transsion.transvasdk.nlu.offline.regex.OfflineIntentParser;
import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogManager {
    private Nlu nlu = null;
    private String mLanguage;
    private Context mContext;
    /**
     * Passed with slotNameMap into each DMInput for the flow query.
     */
    private HashMap<String, String> intentNameMap;
    /**
     * Renames the intent of a flow response; intents with no entry pass through unchanged.
     */
    private HashMap<String, String> intentOutputNameMap;
    private HashMap<String, String> slotNameMap;
    /**
     * Maps an intent name to its own map from slot name to inform slot name, read from
     * keys/slot2inform_map.json.
     */
    private HashMap<String, HashMap<String, String>> slot2InformByIntent;
    private OfflineIntentParser regex;
    private JsonObject faq_answers_json;
    /**
     * Maps intent to answers for the current language, with *{...} placeholders already resolved;
     * it is rebuilt on every changeLanguage that goes past the early return.
     */
    private HashMap<String, ArrayList<String>> faq_answers = new HashMap<>();
    /**
     * first maps intent to answers for intents without the "Faq_" prefix; init replaces it with a
     * placeholder-resolved copy before building the BM25 model.
     */
    private CPair<Map<String, ArrayList<String>>, List<String>> CorpusCPair;
    private JsonObject base_config;
    private String default_language;
    private FlowCtrl flowCtrl = null;
    private JsonObject flow_config;
    /**
     * Matches *{name} placeholders whose name uses letters, digits, underscores or dots; group 1
     * is the bare name.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\*\\{([0-9A-Za-z_.]+)\\}");
    /**
     * Reply used when no answer is found, taken from the flow config of the current language or
     * else of the default language.
     */
    private String default_answer_str;
    private Random rand = new Random();
    private BusinessDrivenProcess businessDrivenProcess = new BusinessDrivenProcess();
    private BM25Model _bm25Model;


    /**
     * Gives every object in the "result" array the keys question, confidence, answer and
     * instruction, set to JSON null where absent, changing the object in place. If an element is
     * not an object, the exception is printed and the object is returned with the earlier elements
     * already filled. A null input gives null.
     */
    public static JsonObject PostProcessResponse(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            if (jsonObject.has("result")) {
                JsonArray results = jsonObject.getAsJsonArray("result");
                for (JsonElement element : results) {
                    JsonObject result = element.getAsJsonObject();
                    if (!result.has("question")) {
                        result.add("question", null);
                    }
                    if (!result.has("confidence")) {
                        result.add("confidence", null);
                    }
                    if (!result.has("answer")) {
                        result.add("answer", null);
                    }
                    if (!result.has("instruction")) {
                        result.add("instruction", null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return jsonObject;
    }

    /**
     * Returns the input string unchanged when it does not parse as a JSON object or when any later
     * step throws.
     */
    public static String PostProcessResponse(String m) {
        try {
            JsonObject jsonObject = JsonParser.parseString(m).getAsJsonObject();
            jsonObject = DialogManager.PostProcessResponse(jsonObject);
            // Serialized with nulls kept, so the keys added above still appear in the output.
            m = DialogManager.SerializableNullValue(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    public boolean changeLanguage(Context applicationContext, String language) {
        return this.changeLanguage(applicationContext, language, false);
    }

    /**
     * Returns false without changing anything when the Nlu rejects the language. Asking again for
     * the current language returns true early unless reInit is set, which init uses to build state
     * for the language it was given.
     */
    public boolean changeLanguage(Context context, String language, boolean reInit) {
        if(!this.nlu.changeLanguage(language)) {
            return false;
        }
        if (this.mLanguage.equals(language) && !reInit) {
            return true;
        }
        this.mLanguage = language;
        // A language without a flow entry falls back to the default language's flow, so
        // default_language must be set first; the old FlowCtrl is cleaned before it is replaced.
        if (this.flow_config.has(this.mLanguage)) {
            // TODO: 使用当前语言信息，初始化对话状态机
            JsonObject flow_json = this.flow_config.getAsJsonObject(this.mLanguage);
            this.default_answer_str = flow_json.get("default_answer").getAsString();
            if(this.flowCtrl != null)
                this.flowCtrl.clean();
            this.flowCtrl = new FlowCtrl(context, flow_json);
        } else {
            JsonObject flow_json = this.flow_config.getAsJsonObject(default_language);
            this.default_answer_str = flow_json.get("default_answer").getAsString();
            if(this.flowCtrl != null)
                this.flowCtrl.clean();
            this.flowCtrl = new FlowCtrl(context, flow_json);
        }
        DeviceInfo deviceInfo = new DeviceInfo();

        // FAQ answers are built into a new map and swapped in at the end, so a language with no
        // faq_answer entry leaves the map empty. Answers that are empty after trimming and
        // placeholder filling are dropped.
        HashMap<String, ArrayList<String>> a = new HashMap<>();

        HashMap<String, String> map = new HashMap<>();
        // The assistant name, under the key "name", is the only placeholder value supplied.
        map.put("name", deviceInfo.getAssistantName());

        if (this.faq_answers_json.has(this.mLanguage)) {
            JsonObject faq_answers = this.faq_answers_json.getAsJsonObject(this.mLanguage);
            for (Map.Entry<String, JsonElement> entry : faq_answers.entrySet()) {
                String intent = entry.getKey();
                JsonArray jsonArray = entry.getValue().getAsJsonArray();
                ArrayList<String> faq_ans = new ArrayList<String>();
                for (JsonElement jsonElement : jsonArray) {
                    String answer = jsonElement.getAsString().trim();
                    answer = this.format_answer_with_context(answer, map);
                    if (answer.equals("")) {
                        continue;
                    }
                    faq_ans.add(answer);
                }
                a.put(intent, faq_ans);
            }
        }
        this.faq_answers = a;

        return true;
    }


    /**
     * The fields are set before init because init reads mContext and, through changeLanguage, also
     * nlu and mLanguage.
     */
    public DialogManager(Context context, String language, Nlu nlu) {
        this.mLanguage = language;
        this.mContext = context;
        this.nlu = nlu;
        this.init(context);
    }

    /**
     * Pretty-prints the object with nulls kept; if Gson throws, it falls back to the object's
     * compact toString.
     */
    public static String SerializableNullValue(JsonObject jsonObject) {
        String m;
        try {
            GsonBuilder gb = new GsonBuilder();
            gb.serializeNulls();
            Gson gson = gb.setPrettyPrinting().create();
            m = gson.toJson(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            m = jsonObject.toString();
        }
        return m;
    }

    // replaces *{variable} placeholders with values from the context map
    private String format_answer_with_context(String answer, HashMap<String, String> context) {
        StringBuffer sb = new StringBuffer();
        Matcher matcher = VARIABLE_PATTERN.matcher(answer);
        int s = 0;
        while (matcher.find()) {
            sb.append(answer.substring(s, matcher.start()));
            String variable = matcher.group(1);
            sb.append(context.getOrDefault(variable, variable));
            s = matcher.end();
        }
        sb.append(answer.substring(s));
        return sb.toString();
    }

    private FlowCtrl getFlowCtrl(String language) {
        return this.flowCtrl;
    }

    /**
     * Reads the mapping file through DataFactory with the stored context, and reads every inner
     * value with getAsString.
     */
    private void initSlot2InformMap() {
        this.slot2InformByIntent = new HashMap<>();
        JsonObject map = DataFactory.getConfig(this.mContext, "keys/slot2inform_map.json");
        for(String key : map.keySet()) {
            JsonObject jo = map.get(key).getAsJsonObject();
            HashMap<String, String> hash_map = new HashMap<>();
            for(Map.Entry<String, JsonElement> tmp : jo.entrySet()) {
                hash_map.put(tmp.getKey(),tmp.getValue().getAsString());
            }
            this.slot2InformByIntent.put(key, hash_map);
        }
    }
    private HashMap<String, String> loadMap(JsonObject json) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            map.put(key, value);
        }
        return map;
    }
    /**
     * Intents prefixed "Faq_" read the language's FAQ answers and all others read the corpus map.
     * A missing or empty list yields the default answer, and when there are several answers one is
     * picked at random with equal chance.
     */
    private String makeFaqAnswer(String intent) {
        ArrayList<String> faq_ans = null;
        if(intent.startsWith("Faq_")){
            faq_ans = this.faq_answers.getOrDefault(intent, null);
        }
        else{
            faq_ans = this.CorpusCPair.first.getOrDefault(intent, null);
        }
        if(faq_ans == null || faq_ans.size() == 0) {
            return this.default_answer_str;
        } else if (faq_ans.size() == 1) {
            return faq_ans.get(0);
        } else {
            int i = rand.nextInt(faq_ans.size());
            return faq_ans.get(i);
        }
    }
    /**
     * Renames slots in place through the intent's map, then appends every mapped target name not
     * already present with an empty value; intents without a map pass through. Example: with
     * {"song": "music_name", "artist": "singer"} and slots [["song", "x"]], the list becomes
     * [["music_name", "x"], ["singer", ""]].
     */
    private RegexParseResult slot2InformTransform(RegexParseResult info) {
        String intent = info.getIntent();
        if (!this.slot2InformByIntent.containsKey(intent)) {
            return info;
        }
        HashMap<String, String> map2 = this.slot2InformByIntent.get(intent);
        ArrayList<ArrayList<String>> slot_values = info.getSlot_values();

        for (ArrayList<String> s : slot_values) {
            String sn = s.get(0);
            s.set(0, map2.getOrDefault(sn, sn));
        }

        // add every mapped slot that is still missing with an empty value
        for (String s : map2.values()) {
            Boolean f = false;
            for(ArrayList<String> l : slot_values) {
                if (l.get(0).toString().equals(s)) {
                    f = true;
                }
            }
            if (!f) {
                ArrayList<String> as = new ArrayList<>();
                as.add(s);
                as.add("");
                slot_values.add(as);
            }
        }
        return info;
    }

    /**
     * query, country_code, bot_id, sess_id and request_id must all be present, because for a
     * missing one get returns null and the getAsString call throws. dialog and nlu catch that and
     * return null, while matchText does not.
     */
    public String _matchJsonString(String jsonInput,boolean isFaq) {
        JsonObject jsonObject = JsonParser.parseString(jsonInput).getAsJsonObject();
        String query_string = jsonObject.get("query").getAsString();
        String countryCode = jsonObject.get("country_code").getAsString();

        HashMap<String, String> data_map = new HashMap<>();
        data_map.put("bot_id", jsonObject.get("bot_id").getAsString());
        data_map.put("sess_id", jsonObject.get("sess_id").getAsString());
        data_map.put("request_id", jsonObject.get("request_id").getAsString());
        data_map.put("query", query_string);

        NluResponse result = null;
        // An empty query skips matching and gets a fixed prompt with domain and intent "other".
        if (query_string != null && query_string.length() > 0){
            LogPrint.d("VASDK-NLU_offline", data_map.toString());
            result = this.matchQuery(query_string, countryCode, data_map,isFaq);
            // The business step runs before the "unsupported" check, so an intent it sets to
            // unsupported also gets the fixed network message.
            result = businessDrivenProcess.process(result);
            LogPrint.d("VASDK-Nlu_offline", result.toJson());
            if (result.getIntent().equals("unsupported")) {
                result.setResponse("Sorry bad connection. Check your network and try again");
            }
        } else {
            result = new NluResponse(data_map, null,mLanguage);
        result.setResponse("You can say things like:");
        result.setDomain("other");
        result.setIntent("other");
    }

    String json = result.toJson();
    json = DialogManager.PostProcessResponse(json);
        return json;
}
    /**
     * Returns a new map in which each answer is trimmed, placeholder-filled and dropped if empty.
     * An intent whose answers all drop stays with an empty list, which makeFaqAnswer treats as
     * having no answer.
     */
    public HashMap<String, ArrayList<String>> dealFaqdata(Map<String, ArrayList<String>> map,HashMap<String, String> context_kv){
        HashMap<String, ArrayList<String>> return_map=new HashMap<>();
        for (String intent : map.keySet()) {
            ArrayList<String> faq_ans=map.get(intent);
            ArrayList<String> e=new ArrayList<String>();
            for(String answer:faq_ans){
                answer = answer.trim();
                answer = this.format_answer_with_context(answer, context_kv);
                if (answer.equals("")) {
                    continue;
                }
                e.add(answer);
            }
            return_map.put(intent,e);
        }
        return return_map;
    }

    /**
     * Runs with flow control enabled and returns null when anything throws.
     */
    public String dialog(String jsonInput) {
        String response = null;
        try {
            response = _matchJsonString(jsonInput,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public String getLanguage() {
        return this.mLanguage;
    }

    /**
     * The config fields and default_language are set before changeLanguage reads them, and the
     * corpus map is formatted before BM25Model receives the pair. Returns true once it completes.
     */
    public boolean init(Context context) {
        String config_file_path = "dm_config/config.json";
        // Reads through the context stored by the constructor rather than the parameter.
        JsonObject j = DataFactory.getConfig(mContext, config_file_path);
        this.base_config = j.getAsJsonObject("base_config");
        this.flow_config = j.getAsJsonObject("flow_config");
        this.intentNameMap = this.loadMap(j.getAsJsonObject("intent_mappings"));
        this.slotNameMap = this.loadMap(j.getAsJsonObject("slot_mappings"));
        this.faq_answers_json = j.getAsJsonObject("faq_answer");
        this.intentOutputNameMap = this.loadMap(j.getAsJsonObject("intent_output_mappings"));
        OfflineIntentParser p = new OfflineIntentParser();
        p.initRules(j.getAsJsonArray("operationinform_rules"));
        this.regex = p;

        this.default_language = base_config.get("default_language").getAsString();
        this.changeLanguage(this.mContext, this.mLanguage, true);
        this.initSlot2InformMap();
            this.CorpusCPair = DataFactory.readJsonFile(mContext);
            DeviceInfo deviceInfo = new DeviceInfo();

            HashMap<String, String> map = new HashMap<>();
            map.put("name", deviceInfo.getAssistantName());
            HashMap<String, ArrayList<String>> return_map = this.dealFaqdata(this.CorpusCPair.first, map);
            this.CorpusCPair.first = return_map;

            // Built from the corpus pair whose first map was just replaced.
            this._bm25Model = new BM25Model(this.CorpusCPair, 1.5f, 0.75f, 0.25f, mContext);

        return true;
    }

    /**
     * Queries prefixed "operationinform " go to the rule parser, and only its first result is
     * kept. Other queries go to the Nlu with the BM25 model, and a domain of "other" counts as no
     * match.
     */
    public NluResponse matchQuery(String query_string, String countryCode, Map<String, String> context_kv,boolean isFaq) {
        RegexParseResult tmp = null, info = null;
        if (query_string.startsWith("operationinform ")) {
            List<RegexParseResult> results = this.regex.DoParse(query_string);
            if (results.size() >= 1) {
                info = results.get(0);
            }
        } else {
            info = this.nlu.parse(this.mContext, query_string, countryCode, this._bm25Model);
            if (info != null && info.getDomain().equals("other")) {
                info = null;
            }
            // Domains starting with "faq" in any case, or exactly "ChatBot", are answered here
            // with score 1.0 and bypass the flow. "Faq_" intents are relabelled ChatBot, and
            // ChatBot or FaqBot results have their intent cleared.
            if (info != null && (info.getDomain().toLowerCase().startsWith("faq") ||
                    "ChatBot".equals(info.getDomain()))) {
                String response  = this.makeFaqAnswer(info.getIntent());
                if(info.getIntent().startsWith("Faq_")){
                    info.setDomain("ChatBot");
                }
                NluResponse result = new NluResponse(context_kv, info,this.mLanguage);
                result.setResponse(response, info.getDomain());
                LogPrint.d("VASDK-Nlu_offline", StringFormatKt.format2("the faq match question is： %s", info.getIntent()));
                if("ChatBot".equals(info.getDomain())||"FaqBot".equals(info.getDomain())){result.setIntent("");}
                result.setScore(1.0F);
                return result;
            }
            // tmp is set only when _check_slots_required returns a result, which then replaces
            // info; either way the result goes through the inform renaming before keys_mapping.
            tmp = this.nlu._check_slots_required(info);
            if (tmp != null) {
                tmp = this.slot2InformTransform(tmp);
                tmp = this.nlu.keys_mapping(tmp);
                info = tmp;
            } else if (info != null) {
                info = this.slot2InformTransform(info);
                info = this.nlu.keys_mapping(info);
            }
        }
        FlowCtrl flowControl = this.getFlowCtrl(this.mLanguage);
        // In nlu mode, or when the flow is not ready, the reply is built from tmp alone, and a
        // null tmp or an "other" or "unsupported" domain gets the default text.
        if (isFaq || !flowControl.getIsOk()) {
            NluResponse result = new NluResponse(context_kv, tmp,this.mLanguage);

            if (tmp == null || tmp.getDomain().equals("other") || tmp.getDomain().equals("unsupported")) {
                result.setResponse(this.default_answer_str);
            }
            return result;
        }

        // Flow state is keyed by session id, with an empty id when the request has none.
        String sess_id = context_kv.getOrDefault("sess_id", "");
        DMResponse dm_response = flowControl.query(new DMInput(info, query_string, this.intentNameMap, this.slotNameMap), sess_id);

        NluResponse result = null;
        // A null flow response falls back to the reply built from tmp. The Joke domain instead
        // gets a random Faq_JokePlay answer, and deal_by is copied from info.
        if (dm_response == null) {
            result = new NluResponse(context_kv, tmp,this.mLanguage);
            if (tmp == null || tmp.getDomain().equals("other") || tmp.getDomain().equals("unsupported")) {
                result.setResponse(this.default_answer_str);
            }
            if (info != null && "Joke".equals(info.getDomain())) {
                result.setResponse(this.makeFaqAnswer("Faq_JokePlay"));
            }
            if (info != null) {
                result.setDealBY(info.getDealBy());
            }
            return result;
        }

        // Flow replies carry the flow's own response, with the intent renamed for output and
        // deal_by prefixed with "dm_", for example "dm_regex".
        result = new NluResponse(context_kv, null,this.mLanguage);
        String intent = dm_response.getIntent();
        intent = this.intentOutputNameMap.getOrDefault(intent, intent);
        dm_response.setIntent(intent);
        result.setResponse(dm_response);
        if (info != null) {
            result.setDealBY("dm_" + info.getDealBy());
        }

        return result;
    }

    /**
     * Same as dialog, except that exceptions reach the caller.
     */
    public String matchText(String jsonInput) {
        return _matchJsonString(jsonInput,false);
    }

    /**
     * Runs in nlu mode, which skips the flow, and returns null when anything throws.
     */
    public String nlu(String jsonInput) {
        String response = null;
        try {
            response = _matchJsonString(jsonInput,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
