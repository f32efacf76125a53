/*
 * Branches a flow: execute always passes, and getNextNode picks the child whose name equals the
 * context's return value. It falls back to _generateGetNextNode when none matches or the context
 * is null. Children come from the JSON "children" array or from addNode, and keep no sibling links
 * between them.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import androidx.camera.core.imagecapture.StringBuilders;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

import java.util.ArrayList;

public class SelectFlowNode extends FlowNode {
	private ArrayList<FlowNode> children = null;

	public SelectFlowNode() {
		super();
		name = null;
		children = new ArrayList<>();
	}

	public SelectFlowNode(String name) {
		super();
		this.name = name;
		children = new ArrayList<FlowNode>();
	}

	public SelectFlowNode(JsonObject jo) {
		super();

		Init(jo);
		children = new ArrayList<FlowNode>();
		if(jo.has("children")) {
			JsonArray ja = jo.getAsJsonArray("children");
			for(int i=0; i<ja.size(); i++)
			{
				FlowNode node = FlowNode.ConstructSingleNode(ja.get(i).getAsJsonObject());
				if(node != null)
					addNode(node);
			}
		}
	}

	public void addNode(FlowNode node) {
		// Clearing nextSibling keeps the branches unchained; a node that already had a father is
		// reported on standard output and then taken over anyway.
		node.nextSibling = null; // clear all co-relationship in current FlowGraph
		if (node.father != null) // update the father relationship
			System.out.println("node " + node.name + " has both father: " + node.father.name + " and " + name);
		node.father = this;
		children.add(node);
	}

	@Override
	public FlowNode getNextNode(ContextData context) {
		String value = "";
		if (context != null)
			value = context.getReturnValue();
		
		// Children are compared in insertion order, so if two share a name the first one added is
		// chosen.
		for(FlowNode node : children)
		{
			if(node.name.equals(value))
				return node;
		}
		return _generateGetNextNode();
	}
	
	@Override
	public boolean execute(ContextData context) {
		return true;
	}

	@Override
	public void clean() {
		father = null;
		for(FlowNode fn : children)
		{
			fn.clean();
		}
	}
	
	@Override
	public String toString() {
		String _children = "";
		for(FlowNode fn : children)
		{
			_children = StringBuilders.startWith(_children).append(StringFormatKt.format2("", fn.toString())).toString();
		}
		return StringFormatKt
				.format2("[\nname:%s, type:%s, children:\n[%s]\n]", name, type, _children);
	}
}
