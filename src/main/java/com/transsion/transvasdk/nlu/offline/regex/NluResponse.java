/*
 * Builds the response that Gson serialises field by field into JSON: request identifiers copied
 * from the request, domain, intent and score from a regex parse result or a dialogue-manager
 * response, and a list of NluResult entries holding instructions or answer text. The two
 * constructors take the request as a JsonObject or as a string map; only the map form turns a
 * missing parse result into an "other" response. The setResponse overloads then add or replace
 * results, and toJson reads whatever state the fields hold at that moment, so renaming a field
 * changes the output key.
 */
package com.transsion.transvasdk.nlu.offline.regex;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.DMResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * dialogue flow response
 */
public class NluResponse {

    // request_id, 请求的request_id
    // sess_id, session id, 用以唯一标记一个会话
    // query，string，原始的用户输入文本

    // domain, 当前命中数据的领域名称
    // intent, 当前命中的意图名称
    // deal_by, 当前数据命中对应的规则名称
    // from_offline, 是否是离线检索的结果
    // result, NluResult【】，自然语言响应结果，可包含多条

    public NluResponse(JsonObject dm_request, RegexParseResult parse_record, String lang) {
        // Each request key is read directly, so the request must contain every one of them; an
        // absent key leaves get returning null and the chained getter fails.
        language = lang;
        bot_id = dm_request.get("").getAsInt();
        sess_id = dm_request.get("sess_id").getAsString();
        request_id = dm_request.get("request_id").getAsString();
        query = dm_request.get("query").getAsString();

        if (parse_record != null) {
            bot_type = "";
            domain = parse_record.domain;
            intent = parse_record.intent;
            deal_by = parse_record.getDealBy();
            if(language.equals("")){
                score = 1.0f;
            } else {
                // The parse score is treated as a percentage, e.g. 85 becomes 0.85.
                score = (float) (parse_record.score/100.0);
            }
            dialogue_status = "dialogue_flow_end";

            HashMap<String, String> extra_data = new HashMap<>();
            NluResult nluResult = new NluResult();
            NluResult res = new NluResult();
            NluInstruction instruction = new NluInstruction();
            HashMap<String,String> ins_params = new HashMap<>();
            // Each slot entry is [slot name, value] with an optional third element; a repeated
            // slot name overwrites the earlier value, and in the Launcher domain the third element
            // becomes PackageName.
            for (ArrayList<String> item : parse_record.slot_values) {
                String key = item.get(0);
                String value = item.get(1);
                ins_params.put(key, value);
                if(parse_record.getDomain().equals("Launcher") && item.size() == 3){
                    String v = item.get(2);
                    ins_params.put("PackageName", v);
                }
                instruction.setIns_params(ins_params);
            }
            instruction.setIns_params(ins_params);
            instruction.setIns_name(parse_record.action);
            res.setInstruction(instruction);
            nluResult.setAnswer(null);

            // A matched parse yields exactly one result entry carrying the instruction.
            result.add(res);
        } else {
            // Without a parse result only the score is set, so domain and intent stay null and the
            // result list stays empty.
            score = 0f;
        }
    }

    /**
     * Overwrites domain, intent and score from the dialogue manager and appends to any existing
     * results: the answer first, when non-empty, then one entry per instruction; the instruction
     * list is iterated directly, so it must not be null.
     */
    public void setResponse(DMResponse dm_response){
        if (dm_response != null) {
            bot_type = "";
            domain = dm_response.getDomain();
            intent = dm_response.getIntent();
            score = dm_response.getScore();
            dialogue_status = "dialogue_flow_in";
            // The status stays "dialogue_flow_in" unless the dialogue manager reports the flow as
            // ended.
            if (dm_response.getDialogueFlowEnd()) {
                dialogue_status = "dialogue_flow_end";
            }
            String answer = dm_response.getAnswer();
            if (answer != null && !"".equals(answer)) {
                NluResult res = new NluResult();
                res.setAnswer(answer);
                result.add(res);
            }
            List<NluInstruction> intsruction_list = dm_response.getInstructions();
            for (NluInstruction item : intsruction_list) {
                NluResult res = new NluResult();
                res.setInstruction(item);
                result.add(res);
            }
        } else {
            score = 1.0f;
        }
    }

    public NluResponse(Map<String,String> dm_request, RegexParseResult parse_record, String lang){
        language = lang;
        // bot_id arrives as text here, so a missing or non-numeric value fails in parseInt.
        bot_id = Integer.parseInt(dm_request.get(""));
        sess_id = dm_request.get("sess_id");
        request_id = dm_request.get("request_id");
        query = dm_request.get("query");
        if (parse_record != null) {
            if("".equals(parse_record.getDomain())){
                bot_type = "";
            } else if("".equals(parse_record.getDomain())){
                bot_type = "";
            } else {
                bot_type = "";
            }
            domain = parse_record.domain;
            intent = parse_record.intent;
            deal_by = parse_record.getDealBy();
            if(language.equals("")){
                score = 1.0f;
            } else {
                score = (float) (parse_record.score/100.0);
            }
            dialogue_status = "dialogue_flow_end";

            // Out-of-scope domains return before any instruction is built, leaving the result list
            // empty.
            if(domain.equals("other")||domain.equals("unsupported")){
                return;
            }

            HashMap<String, String> extra_data = new HashMap<>();
            NluResult nluResult = new NluResult();
            NluResult res = new NluResult();
            NluInstruction instruction = new NluInstruction();
            HashMap<String,String> ins_params = new HashMap<>();
            for (ArrayList<String> item : parse_record.slot_values) {
                String key = item.get(0);
                String value = item.get(1);
                // A later empty value never replaces an earlier one, e.g. PackageName "com.a"
                // followed by "" keeps "com.a"; an empty Location for Clock_TimeGet is dropped
                // entirely.
                if(ins_params.containsKey(key) && value.equals("")){
                    // do nothing,when have many packagename,the first must be correct
                } else if (intent.equals("Clock_TimeGet") && key.equals("Location") && value.length() == 0 ) { // intent: Clock_TimeGet key: Location value: ""
                    // skip empty location
                } else {
                    ins_params.put(key, value);
                }
                // A third element means different things per domain: Launcher stores it as
                // PackageName when non-empty, while Device Actions stores it under the slot's own
                // key, replacing the value just put.
                if(item.size()==3){
                    String v = item.get(2);
                    if(parse_record.getDomain().equals("Launcher")){
                        key = "PackageName";
                        if(!v.equals("")){
                            ins_params.put(key, v);
                        }
                    } else if(parse_record.getDomain().equals("Device Actions")){
                        ins_params.put(key, v);
                    }
                }
                instruction.setIns_params(ins_params);
            }
            instruction.setIns_params(ins_params);
            instruction.setIns_name(parse_record.action);
            res.setInstruction(instruction);
            nluResult.setAnswer(null);

            result.add(res);
        } else {
            // A missing parse result still produces a finished response, labelled "other" with
            // full confidence.
            dialogue_status = "dialogue_flow_end";
            domain = "other";
            intent = "other";
            bot_type = "";
            score = 1f;
        }

    }

    /**
     * Replaces all earlier results with the message, except in the Joke domain, where the message
     * is appended after them.
     */
    public void setResponse(String err_msg){
        NluResult res = new NluResult();
        if(!"Joke".equals(domain))
            result.clear();
        res.setAnswer(err_msg);
        result.add(res);
    }
    /**
     * Always discards earlier results and uses err_code as the answer text; the extra fields are
     * filled only under the err_msg condition, and there intent must already be set because
     * startsWith is called on it.
     */
    public void setResponse(String err_code,String err_msg){
        NluResult res = new NluResult();
        result.clear();
        res.setAnswer(err_code);
        if("".equals(err_msg) || "".equals(err_msg)){
            NluInstruction instruction = null;
            // Only this intent gets an instruction, named action_nearby_carlcare; every other
            // intent gets a null instruction.
            if("nearby carlcare service stores".equals(intent)){
                instruction = new NluInstruction();
                instruction.setIns_name("action_nearby_carlcare");
            }
            res.setInstruction(instruction);
            res.setImage_url(new ArrayList<String>());
            if(intent.startsWith("Launcher_")){
                res.setQuestion(this.query);
            } else {
                res.setQuestion(this.intent);
                if("".equals(err_msg) && !"nearby carlcare service stores".equals(intent)){
                    res.setTemplate(err_code, err_msg, intent);
                    res.setTemplateType("texts");
                }
            }
            res.setRec_questions(new ArrayList<String>());
            if("".equals(err_msg)){
                res.setTts_text();
            } else {
                res.setTts_text(err_code);
            }
            res.setFlag("0");

        }
        result.add(res);
    }

    /**
     * Gson writes every non-transient field, including language, err_code and from_offline, and by
     * default leaves out fields that are null.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public void setBotType(String str){
        this.bot_type = str;
    }

    public void setDomain(String str){
        this.domain = str;
    }

    public void setIntent(String str){
        this.intent = str;
    }

    public void setScore(float num){
        this.score = num;
    }

    public void setDealBY(String s){
        this.deal_by = s;
    }

    public String getIntent() { return intent; }

    public List<NluResult> getResult() {
        return result;
    }

    /**
     * Field names double as JSON keys; from_offline and deal_by keep their defaults unless a
     * constructor or setter changes them.
     */
    private int bot_id;
    private String language;
    private String country_code = "";
    private String sess_id;
    private String request_id;
    private String query;
    private String bot_type;
    private String domain;
    private String intent;
    private List<NluResult> result = new ArrayList<>();
    private float score = (float) 0.0;
    private boolean from_offline = true;
    private String deal_by = "regex";
    private String err_code;
    private String err_msg;
    private String dialogue_status;
}
