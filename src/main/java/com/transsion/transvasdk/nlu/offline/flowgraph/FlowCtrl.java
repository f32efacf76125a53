/*
 * Drives dialogue turns through the loaded flows. A query first continues the active node with the
 * saved context; if that makes no step, every flow entry is tried with a fresh context and the
 * first that advances is adopted. A step is an execute returning true followed by getNextNode, and
 * a node whose execute returns false stays active for the next turn. activateNode is dropped on a
 * new session id or by clean.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.DMInput;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.DMResponse;
import com.transsion.transvasdk.nlu.offline.flowgraph.load.DialogFlow;
import com.transsion.transvasdk.nlu.offline.flowgraph.load.DialogFlowManager;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;

public class FlowCtrl {
	private ArrayList<FlowNode> flowGraph = null;
	private FlowNode activateNode = null;
	/**
	 * Steps allowed per query; beyond it the walk is abandoned so a cyclic graph cannot loop
	 * forever.
	 */
	private static final int MAX_STEPS_IN_GRAPH = 100;

	private ContextData context = null;
	
	private boolean USE_JSON_CONF = true;
	private boolean isOk = false;
	private String current_sess_id = "";

	public FlowCtrl(Context context,JsonObject jo) {
		// Only a true "enabled" flag loads flows; isOk becomes true once init returns, even when
		// the manager failed and flowGraph was left empty.
		if(jo != null && jo.has("enabled") && jo.get("enabled").getAsBoolean())
		{
			init(context,jo);
			isOk = true;
		}
		else
			isOk = false;
	}

	public boolean addToFlowGraph(FlowNode flowNode) {
		// Runs the node on an empty context until execute fails and registers the node it stopped
		// on; a walk that ends in null adds nothing.
		ContextData data = new ContextData();

		//go to the last or end node
		while(flowNode != null && flowNode.execute(data))
			flowNode = flowNode.getNextNode(data);

		if(flowNode != null) {
			flowGraph.add(flowNode);
		}
		return flowNode != null;
	}

	public void clean() {
		activateNode = null;
		for (FlowNode fn : flowGraph)
		{
			if(fn != null && fn.father != null)
				fn.father.clean();
		}
	}
	
	public boolean getIsOk() {
		return isOk;
	}

	public void init(Context context,JsonObject jo) {
		String base_path = jo.get("base_path").getAsString();
		JsonArray flows = jo.getAsJsonArray("enabled_flows");
		flowGraph = new ArrayList<>();
		if (USE_JSON_CONF) {
			DialogFlowManager dfm = new DialogFlowManager();
			if (!dfm.Init(context, base_path)) {
				System.out.println("init fails");
				return;
			}
			for (int i = 0; i < flows.size(); i++) {
				String flowName = flows.get(i).getAsString();

				DialogFlow dialogFlow = dfm.GetDialogFlow(flowName);
				flowGraph.add(dialogFlow.GetFirstNode());
			}
			return;
		}

		FlowNode dialFlowNode = FlowNode.buildDialFlowNode();
		if (!dialFlowNode.isOK || !addToFlowGraph(dialFlowNode)) {
			LogPrint.e(FlowLogTag.TAG, "Load phone dial Flow error!");
		}

		// add power off node
		FlowNode powerOffNode = FlowNode.buildPowerOffFlowNode();
		if (!powerOffNode.isOK || !addToFlowGraph(powerOffNode)) {
			LogPrint.e(FlowLogTag.TAG, "Load power off flow error!");
		}
	}

	public DMResponse query(DMInput input, String session_id) {
		if(!this.current_sess_id.equals(session_id)) {
			activateNode = null;
			this.current_sess_id = session_id;
		}
		DMResponse dm_response = null;

		int processedNode = 0;
		if (context != null && activateNode != null)
		{
			context.setNLUResult(input);
			context.takeResponse();
			
			while (activateNode != null && activateNode.execute(context)) {
				activateNode = activateNode.getNextNode(context);

				processedNode++;
				if (processedNode > MAX_STEPS_IN_GRAPH) {
					LogPrint.e(FlowLogTag.TAG, StringFormatKt
							.format2("Exceed the maximum while processing: [%s]", input.get_query()));
					activateNode = null;
					return null;
				}
			}
		}

		// Also reached when the active node fails its first execute; if no entry then advances,
		// null is returned and activateNode is kept.
		if (processedNode <= 0)
		{
			for (FlowNode fn : flowGraph)
			{
				ContextData tempContext = new ContextData();
				tempContext.setNLUResult(input);
				while (fn != null && fn.execute(tempContext)) {
					fn = fn.getNextNode(tempContext);

					processedNode++;
					if (processedNode > MAX_STEPS_IN_GRAPH) {
						LogPrint.e(FlowLogTag.TAG, StringFormatKt
								.format2("Exceed the maximum while processing: [%s]", input.get_query()));
						// Resetting to 0 makes this flow count as not triggered, so the loop moves
						// on to the next entry.
						processedNode = 0;
						break;
					}
				}
				if (processedNode > 0)
				{
					// The new context replaces the saved one only while the flow is still in
					// progress; a flow that ends within this turn marks its response as the
					// dialogue end.
					if(fn != null) {
						this.context = tempContext;
					}
					dm_response = tempContext.takeResponse();
					if (fn == null)
						dm_response.setDialogueFlowEnd(true);
					activateNode = fn;
					return dm_response;
				}
			}
			return dm_response;
		}
		dm_response = context.takeResponse();

		if (activateNode == null) {
			dm_response.setDialogueFlowEnd(true);
		}
		return dm_response;
	}
}
