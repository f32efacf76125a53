/*
 * Runs a fixed list of actions in order and then always lets the flow continue. The list comes
 * from the JSON "setting" array, where each entry's type picks one of three action classes. It can
 * also be filled by hand through addAction after the name-only constructor.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.AnswerAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.FlowAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.InstructionAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.SetVariableAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;

public class ExecutionFlowNode extends FlowNode {
	ArrayList<FlowAction> actions = null;
	String instruction = "";

	public ExecutionFlowNode(String name) {
		this.name = name;
		actions = new ArrayList<FlowAction>();
	}

	public ExecutionFlowNode(JsonObject jo) {
		super();

		Init(jo);

		actions = new ArrayList<FlowAction>();

		if (jo.has("instruction")) {
			this.instruction = jo.get("instruction").getAsString();
		}
		if (jo.has("setting")) {
			JsonArray ja = jo.getAsJsonArray("setting");
			for (int i = 0; i < ja.size(); i++) {
				JsonObject _jo = ja.get(i).getAsJsonObject();
				// Types are matched exactly and case-sensitively; an unknown type is logged and
				// dropped, and the remaining entries still load.
				String type = _jo.get("type").getAsString();
				if (type.equals("utter")) {
					actions.add(new AnswerAction(_jo));
				} else if (type.equals("instruction")) {
					actions.add(new InstructionAction(_jo));
				} else if (type.equals("assign")) {
					actions.add(new SetVariableAction(_jo));
				} else {
					LogPrint.e(FlowLogTag.TAG,
							StringFormatKt.format2("unsupported action type :[%s]", _jo.toString()));
				}
			}
		}
	}

	public void addAction(FlowAction action) {
		actions.add(action);
	}

	@Override
	public FlowNode getNextNode(ContextData context) {
		return _generateGetNextNode();
	}

	@Override
	public boolean execute(ContextData context) {
		// Actions run in list order on the same context, so an entry can rely on changes made by
		// earlier ones; their results are not checked and the node always reports success.
		for (FlowAction action : actions) {
			action.execute(context);
		}
		return true;
	}

	@Override
	public void clean() {
		father = null;
	}

	@Override
	public String toString() {
		return StringFormatKt
				.format2("[\nname:%s, type:%s, instruction:%s\n]", name, type, instruction);
	}
}
