/*
 * Loads every dialogue-flow JSON object for a config name, initialises a DialogFlow for each, and
 * keeps the successful flows in a map keyed by flow name. Unknown names return null from
 * GetDialogFlow.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.load;

import android.content.Context;

import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowLogTag;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogFlowManager {
    public DialogFlowManager(){
        _flows = new HashMap<>();
    };

    private HashMap<String, DialogFlow> _flows = null;

    public DialogFlow GetDialogFlow(String flow_name){
        return this._flows.getOrDefault(flow_name, null);
    }

    /**
     * The result is false if any flow failed, but the successful flows are still kept. Flows that
     * share a name overwrite each other, so the final count can be lower than the number loaded
     * even when all succeed.
     */
    public boolean Init(Context context, String config_name){
        ArrayList<JsonObject> objs = DataFactory.getDialogFlows(context, config_name);

        boolean state = true;
        for(JsonObject obj : objs){
            DialogFlow flow = new DialogFlow();
            if(!flow.Init(obj)){
                state = false;
                LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("ATTENTION INIT flow:[%s] fail", flow.GetFlowName()));
                continue;
            }
            this._flows.put(flow.GetFlowName(), flow);
            LogPrint.d(FlowLogTag.TAG, StringFormatKt.format2("INIT flow:[%s] success", flow.GetFlowName()));
        }
        LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("INIT flow success:[%d OF %d]", _flows.size(), objs.size()));
        return state;
    }
}
