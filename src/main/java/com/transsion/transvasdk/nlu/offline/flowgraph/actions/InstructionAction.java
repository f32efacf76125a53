/*
 * Queues a named instruction with string parameters on the ContextData. The name and parameters
 * come from a JSON action's content.ins_name and content.ins_params, or from the second
 * constructor. execute passes them to addInstruction only when the name is not empty.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.actions;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

import java.util.HashMap;

public class InstructionAction extends FlowAction {
    private  String _instructionName = "";
    private HashMap<String, String> _params;
    private  String _type = "";

    public InstructionAction(JsonObject actionObj) {
        _type = actionObj.get("type").getAsString();
        // Each ins_params entry is read with getAsString, so values must be JSON primitives. A
        // missing content or ins_params leaves an empty map rather than null.
        HashMap<String, String> params = new HashMap<>();
        if (actionObj.has("content")) {
            JsonObject contentObj = actionObj.getAsJsonObject("content");
            if (contentObj.has("ins_name")) {
                _instructionName = contentObj.get("ins_name").getAsString();
            }
            if (contentObj.has("ins_params")) {
                JsonObject paramsObj = contentObj.getAsJsonObject("ins_params");
                for (String key: paramsObj.keySet()) {
                    String value = paramsObj.get(key).getAsString();
                    params.put(key, value);
                }
            }
        }
        _params = params;
    }

    /**
     * The caller's map is stored as given, so later changes to it show up in the instructions this
     * action adds.
     */
    public InstructionAction(String instructionName, HashMap<String, String> params) {
        _instructionName = instructionName;
        _params = params;
    }

    @Override
    public void execute(ContextData context) {
        if (!_instructionName.equals("")) {
            context.addInstruction(_instructionName, _params);
        }
    }
}
