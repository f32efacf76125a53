/*
 * Asks for the required slot values of one intent over several turns and holds the flow on this
 * node until all are filled. execute stores in the context's collect count how many required slots
 * come before the first empty one. getNextNode returns this node while that count is below
 * requiredSlotCount, then resets it to 0 and moves on.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.AnswerAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

import java.util.ArrayList;
import java.util.Random;

public class CollectFlowNode extends FlowNode {
	static Random _r = new Random();
	
	String instruction = "";
	String intent = "";
	ArrayList<SlotInfo> slots = null;
	int requiredSlotCount = 0;
	
	public CollectFlowNode(JsonObject jo) {
		super();
		
		Init(jo);
		slots = new ArrayList<SlotInfo>();
		if(jo.has("instruction"))
			this.instruction = jo.get("instruction").getAsString();
		if(jo.has("intent"))
			this.intent = jo.get("intent").getAsString();
		if(jo.has("slots"))
		{
			JsonArray _ja = jo.get("slots").getAsJsonArray();
			for(int i=0; i<_ja.size(); i++)
			{
				SlotInfo currentSlot = new SlotInfo(this.intent, _ja.get(i).getAsJsonObject());
				slots.add(currentSlot);
				if(currentSlot._required)
					requiredSlotCount ++;
			}
		}
	}

	@Override
	public FlowNode getNextNode(ContextData context) {
		if(context.getCollectCount() < requiredSlotCount)
		{
			return this;
		}
		context.setCollectCount(0);
		return _generateGetNextNode();
	}

	@Override
	public boolean execute(ContextData context) {
		int count = 0;
		for(SlotInfo si : slots)
		{
			if(si._required)
			{
				String value = context.getVariable(si._name);
				// A required slot with no prompts counts as filled even when empty. With two empty
				// required slots and a stored count of 0, this asks and returns false. Once the
				// first is filled, count 1 exceeds 0, so it returns true without asking, and the
				// re-run asks for the second.
				if(value.isEmpty() && si._ask.size() > 0)
				{
					int indx = _r.nextInt(si._ask.size());
					AnswerAction answer = new AnswerAction(si._ask.get(indx));
					boolean ret = false;
					if(count > context.getCollectCount())
						ret = true;
					context.setCollectCount(count);
					if(!ret)
						answer.execute(context);
					return ret;
				}
				count ++;
			}
		}
		context.setCollectCount(requiredSlotCount);
		return true;
	}

	@Override
	public void clean() {
		father = null;
	}
	
	@Override
	public String toString() {
		return StringFormatKt
				.format2("[\nname:%s, type:%s, instruction:%s, intent:%s\n]", name, type, instruction, intent);
	}
}
