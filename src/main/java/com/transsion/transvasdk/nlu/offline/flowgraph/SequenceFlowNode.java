/*
 * Groups child nodes into an ordered run: execute always passes and getNextNode enters the first
 * child. addNode chains each new child to the previous one through nextSibling. Children come from
 * the JSON "children" array or are added one by one, and each child's father is set to this node.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import androidx.appcompat.view.menu.SharedHelpers;
import androidx.camera.core.imagecapture.StringBuilders;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;

public class SequenceFlowNode extends FlowNode {
	private ArrayList<FlowNode> children = null;

	public SequenceFlowNode() {
		super();
		name = "";
		children = new ArrayList<FlowNode>();
	}
	
	public SequenceFlowNode(String name) {
		super();
		this.name = name;
		children = new ArrayList<FlowNode>();
	}

	public SequenceFlowNode(JsonObject jo) {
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

	
	@Override
	public FlowNode getNextNode(ContextData context) {
		// Only the first child is returned here; the rest are linked from it by nextSibling, and
		// an empty sequence falls straight through to _generateGetNextNode.
		if (children.size() > 0)
			return children.get(0);
		
		return _generateGetNextNode();
	}

	public void addNode(FlowNode nd) {
		// link the current last child to the new node
		if (children.size() > 0)
			((FlowNode) SharedHelpers.elementFromEnd(children, 1)).nextSibling = nd;

		// The link from the previous last child is set before the add, so children keep the order
		// of the addNode calls. A node already owned by another parent is logged and then
		// reassigned.
		children.add(nd);

		if (nd.father != null)
			LogPrint.e(FlowLogTag.TAG,
					StringFormatKt.format2("node:[%s] has both father:[%s] and [%s]", nd.name,
							nd.father.name, name));
		nd.father = this;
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
