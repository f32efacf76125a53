/*
 * Acts as a gate in a flow: execute returns whether its condition matches the context and consumes
 * the intent on a match, and getNextNode simply moves on. When built from JSON, the condition is
 * an OR over AND groups taken from the "conditions" array.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.conditions.FlowCondition;
import com.transsion.transvasdk.nlu.offline.flowgraph.conditions.FlowConditionAnd;
import com.transsion.transvasdk.nlu.offline.flowgraph.conditions.FlowConditionOr;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

public class EventFlowNode extends FlowNode {
	FlowCondition condition = null;
	String instruction = "";
	int lifeCycle = -1;

	JsonArray conditionArr = null;

	public EventFlowNode(String name, FlowCondition condition) {
		super();
		this.name = name;
		this.condition = condition;
	}

	public EventFlowNode(JsonObject jo) {
		super();

		Init(jo);

		if (jo.has("instruction")) {
			this.instruction = jo.get("instruction").getAsString();
		}
		if (jo.has("lifeCycle")) {
			this.lifeCycle = jo.get("lifeCycle").getAsInt();
		}
		conditionArr = jo.getAsJsonArray("conditions");
		if (!construct_condition()) {
			condition = null;
		}
	}

	private boolean construct_condition()
	{
		FlowConditionOr conditionOr = new FlowConditionOr();
		FlowConditionAnd conditionAnd = null;
		// Only entries with an andConditions key are wrapped and added to the OR; other entries
		// are skipped silently.
		for (int i = 0; i < conditionArr.size(); i++) {
			JsonObject jo = conditionArr.get(i).getAsJsonObject();
			if(jo.has("andConditions"))
			{
				conditionAnd = new FlowConditionAnd(jo);
				conditionOr.addSubCondition(conditionAnd);
			}
		}
		condition = conditionOr;
		return true;
	}

	@Override
	public FlowNode getNextNode(ContextData context) {
		return _generateGetNextNode();
	}

	@Override
	public boolean execute(ContextData context) {
		// When this node starts a flow, a false result leaves FlowCtrl's step count at 0, so that
		// flow is treated as not triggered and the next one is tried.
		boolean result = condition.match(context);
		if (result)
			context.consumeIntent();
		return result;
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
