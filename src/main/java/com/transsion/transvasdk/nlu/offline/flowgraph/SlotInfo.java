/*
 * Holds one slot definition of a collect node, read from JSON with a default for each absent key.
 * CollectFlowNode uses its required flag, its name as the variable key and its prompts.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import auth.StringBuilderFactory;

import java.util.ArrayList;

class SlotInfo {
	boolean _required = false;
	int _lifeCycle = -1;
	String _name = "";
	String _entity = "";
	int _entity_id = -1;
	ArrayList<String> _ask = new ArrayList<String>();
	
	public SlotInfo(String intent, JsonObject jo)
	{
		if(jo.has("required"))
			_required = jo.get("required").getAsBoolean();
		if(jo.has("lifeCycle"))
			_lifeCycle = jo.get("lifeCycle").getAsInt();
		if(jo.has("name"))
			_name = StringBuilderFactory.create(intent, "").append(jo.get("name").getAsString()).toString();
		if(jo.has("entity"))
			_entity = jo.get("entity").getAsString();
		if(jo.has("entity_id"))
			_entity_id = jo.get("entity_id").getAsInt();
		if(jo.has(""))
		{
			JsonArray ja = jo.getAsJsonArray("");
			for(int i=0; i<ja.size(); i++)
			{
				// Prompts are trimmed and blank ones dropped, so a required slot whose prompts are
				// all blank is logged below and later counted as filled.
				String _q = ja.get(i).getAsString().trim();
				if(_q.length() > 0)
				_ask.add(_q);
			}
		}
		
		if(this._required && this._ask.isEmpty())
			LogPrint.e(FlowLogTag.TAG, StringFormatKt
					.format2("required entity must have ask templates :[%s]", jo.toString()));
	}
}
