/*
 * Jumps back to an ancestor node so a flow can repeat an earlier part. The target is given by a
 * dotted ref, resolved lazily in getNextNode by climbing father links and cached in destination.
 * clean clears it, so it is resolved again on next use.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

public class RecursionFlowNode extends FlowNode {
	private String ref = "";
	private FlowNode destination = null;

	public RecursionFlowNode(String name, FlowNode refNode)
	{
		this.name = name;
		this.destination = refNode;
	}
	
	public RecursionFlowNode(String name, String ref)
	{
		this.name = name;
		this.destination = null;
		this.ref = ref;
	}

	public RecursionFlowNode(JsonObject jo)
	{
		super();
		
		Init(jo);
		ref = jo.get("ref").getAsString();
		destination = null;
	}

	private int _char_num(String str, Character c) {
		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == c.charValue()) {
				count++;
			}
		}
		return count;
	}

	public boolean GetRefNode() {
		// Every two dots in ref climb one father: "...." gives 2 and so the grandfather, "..."
		// gives 1, and fewer than two dots leave destination as this node itself.
		int pos = this._char_num(ref, '.') / 2;

		FlowNode refNode = this;
		while (pos > 0) {
			// Null is checked only before each climb, so running off the top on the last step sets
			// destination to null, and getNextNode then falls back to _generateGetNextNode.
			if (refNode == null) {
				LogPrint.e(FlowLogTag.TAG,
						StringFormatKt.format2(
								"ATTENTION, errors happen when creating recursion node, name :[%s]", name));
				return false;
			}
			refNode = refNode.father;
			pos--;
		}
		destination = refNode;
		return true;
	}

	@Override
	public void clean() {
		father = null;
		destination = null;
	}

	@Override
	public FlowNode getNextNode(ContextData context) {
		if (this.destination != null) {
			return this.destination;
		} else if (this.GetRefNode()) {
			if(this.destination != null)
			{
				return this.destination;
			}
		}
		return _generateGetNextNode();
	}

	@Override
	public boolean execute(ContextData context) {
		return true;
	}

	@Override
	public String toString() {
		String _ref = "";
		if(this.GetRefNode() && this.destination != null)
		{
			_ref = this.destination.name;
		}

		return StringFormatKt
				.format2("[\nname:%s, type:%s, refNode:\n[%s]\n]", this.name, this.type, _ref);
	}
}
