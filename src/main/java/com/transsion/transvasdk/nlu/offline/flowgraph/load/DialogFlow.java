/*
 * Builds one dialogue flow from JSON. Metadata and a template string come from the object's "flow"
 * member, and the template is parsed into a SequenceFlowNode root. Named global variables with
 * their initial values come from a top-level "variables" array. Init must succeed before
 * GetFirstNode or toString is used, because the root stays null when the template is missing or
 * too short.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.load;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowLogTag;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowNode;
import com.transsion.transvasdk.nlu.offline.flowgraph.SequenceFlowNode;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.HashMap;

public class DialogFlow {
    public DialogFlow(){
        _global_var_names = new HashMap<>();
    }

    private int _createDate = 0;
    private int _flowId = -1;
    private String _name = "";
    private String _description = "";
    private String _language = "";
    private HashMap<String, String> _global_var_names = null;
    private String _template = "";
    private FlowNode _root = null;

    private FlowNode _construct_tree(){
        // A template of five characters or fewer yields no root, which makes Init fail. A longer
        // template must be valid JSON, or Gson throws.
        if(_template.length() > 5){
            Gson gson = new Gson();
            JsonObject s = gson.fromJson(_template, JsonObject.class);
            // the template must carry a "type" field
            s.get("type").getAsString();

            return new SequenceFlowNode(s);
        }
        return null;
    }

    /**
     * Every field is optional and keeps its default when absent, but a missing template leaves it
     * empty and fails this step. flowId and createDate must be numeric for getAsInt.
     */
    private boolean _init_flow_info(JsonObject obj){
        if (obj.has("flowId")) {
            _flowId = obj.get("flowId").getAsInt();
        }

        if (obj.has("createDate")) {
            _createDate = obj.get("createDate").getAsInt();
        }

        if (obj.has("name")) {
            _name = obj.get("name").getAsString();
        }

        if (obj.has("description")) {
            _description = obj.get("description").getAsString();
        }

        if (obj.has("language")) {
            _language = obj.get("language").getAsString();
        }

        if (obj.has("template")) {
            _template = obj.get("template").getAsString();
        }

        _root = _construct_tree();
        return _root != null;
    }

    /**
     * Entries without variableName, or whose name is blank after trimming, are skipped. The name
     * is stored untrimmed, while the initial value is trimmed and defaults to "". A repeated name
     * keeps the last entry's value.
     */
    private void _load_global_vars(JsonObject obj){
        if (obj.has("variables")) {
            JsonArray variables = obj.getAsJsonArray("variables");
            for (int i = 0; i < variables.size(); i++) {
                JsonObject child = variables.get(i).getAsJsonObject();
                if (child.has("variableName")) {
                    String variable_name = child.get("variableName").getAsString();
                    String variable_init = "";
                    if (child.has("variableInit")) {
                        variable_init = child.get("variableInit").getAsString().trim();
                    }
                    if (variable_name.trim().length() > 0) {
                        _global_var_names.put(variable_name, variable_init);
                    }
                }
            }
        }

        LogPrint.d(FlowLogTag.TAG, StringFormatKt.format2("dialog flow [%s] has [%d] global variables",
            _name, _global_var_names.size()));
    }

    public int GetCreateTime(){
        return _createDate;
    }

    public String GetDescription() {
        return _description;
    }

    /**
     * The first node is whatever the root returns as successor when given no current node.
     */
    public FlowNode GetFirstNode() {
        return _root.getNextNode(null);
    }

    public int GetFlowId() {
        return _flowId;
    }

    public String GetFlowName(){
        return _name;
    }

    public HashMap<String, String> GetGlobalVars(){
        return _global_var_names;
    }

    public String GetLanguage(){
        return _language;
    }

    public FlowNode GetRootNode(){
        return _root;
    }

    public String GetTemplate(){
        return _template;
    }

    /**
     * Flow info is loaded first so the variable log can show the flow name. A failed flow returns
     * before its variables are read.
     */
    public boolean Init(JsonObject obj){
        boolean state = true;

        JsonObject flow = obj.getAsJsonObject("flow");
        if(!_init_flow_info(flow))
            return false;

        _load_global_vars(obj);
        return state;
    }

    @Override
    public String toString(){
        return StringFormatKt.format2("name:%s, flowid: %d, flow info:\n%s", _name, _flowId, _root.toString());
    }
}
