/*
 * Defines the abstract node of a dialogue flow tree and two ways to get whole trees.
 * ConstructSingleNode turns one JSON object into a concrete node, chosen by its "type" field and,
 * for instruction nodes, its "instruction" field. buildDialFlowNode and buildPowerOffFlowNode wire
 * fixed trees in code from sequence, event, execution, select and recursion nodes plus condition
 * and action objects. Nodes are linked through nextSibling and father. _generateGetNextNode
 * follows those links to the next node in pre-order that lies outside the current node's subtree.
 * Subclasses supply execute, getNextNode, toString and clean.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph;

import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.AnswerAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.InstructionAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.actions.SetVariableAction;
import com.transsion.transvasdk.nlu.offline.flowgraph.conditions.EqualCondition;
import com.transsion.transvasdk.nlu.offline.flowgraph.conditions.FlowConditionAnd;
import com.transsion.transvasdk.nlu.offline.flowgraph.conditions.FlowConditionOr;
import com.transsion.transvasdk.nlu.offline.flowgraph.conditions.NotEqualCondition;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import account.api.PairMapFactory;

import java.util.HashMap;

/**
 * Base type for every node kind built below. Only the navigation fields and name/type parsing live
 * here; behaviour per kind comes from the abstract methods.
 */
public abstract class FlowNode {
	/**
	 * Following node under the same parent, or null when this is the last child.
	 * _generateGetNextNode checks it first, so it must be set before navigation relies on it.
	 */
	FlowNode nextSibling;
	/**
	 * Defaults to an empty string rather than null, so a JSON node without "name" still leaves a
	 * non-null name after Init.
	 */
	String name = "";
	/**
	 * Same empty-string default as name. It holds the raw "type" text, such as "sand" or "cor",
	 * when Init finds it.
	 */
	String type = "";
	/**
	 * Enclosing node, or null for a root. _generateGetNextNode climbs these links until one is
	 * null, so a null father ends the search.
	 */
	FlowNode father = null;
	boolean isOK = true;
	
	/**
	 * Copies the optional "name" and "type" members and always returns true. A missing key leaves
	 * the default. A present key whose value is an object, array or JSON null makes Gson's
	 * getAsString throw instead of returning false.
	 */
	public boolean Init(JsonObject obj) {
		if(obj.has("name")) {
			name = obj.get("name").getAsString();
		}
		if(obj.has("type")) {
			type = obj.get("type").getAsString();
		}
		return true;
	}

	/**
	 * 节点执行方法，应该由外部调用
	 */
	public abstract boolean execute(ContextData contextData);

	/**
	 * 获取目前的下一个可达节点
	 */
	public abstract FlowNode getNextNode(ContextData contextData);
	@Override
	public abstract String toString();
	public abstract void clean();
	
	/**
	 * Returns the own sibling if there is one; otherwise it climbs ancestors and returns the first
	 * sibling found. Example: root has children A(B, C) and D. For C, nextSibling is null and
	 * father is A, and A.nextSibling is D, so D is returned. For D there is no sibling and root
	 * has none, so the result is null, which marks the end of the tree.
	 */
	public FlowNode _generateGetNextNode() {
		if(nextSibling != null) {
			return nextSibling;
		} else {
			// 没有后继兄弟节点时，沿父节点向上查找第一个存在的兄弟节点
			FlowNode curFather = father;
			FlowNode nextNode = null;
			// Stops on the first non-null sibling, or after the topmost ancestor has been checked
			// and curFather becomes null.
			while(curFather != null && nextNode == null) {
				nextNode = curFather.nextSibling;
				// The sibling is read before moving up, so the ancestor's own sibling is tried
				// before that of its parent.
				curFather = curFather.father;
			}
			return nextNode;
		}
	}
	
	/**
	 * Factory for one node from JSON. The concrete constructor receives the whole object and does
	 * its own parsing. Unknown kinds are logged and yield null, so callers must handle a null
	 * result.
	 */
	public static FlowNode ConstructSingleNode(JsonObject obj) {
		// "type" is required: Gson's get returns null for a missing member, and getAsString on
		// that null throws a NullPointerException.
		String type = obj.get("type").getAsString();
		FlowNode constructionFlowNode = null;
		// All matches are exact, case-sensitive string comparisons, so "Sand" or "SAND" falls
		// through to the unsupported branch.
		if(type.equals("sand")) {
			constructionFlowNode = new SequenceFlowNode(obj);
		} else if(type.equals("instruction")) {
			// 指令型，需要继续拆分
			String ins = obj.get("instruction").getAsString();
			// Only consulted when type is "instruction", and the "instruction" member is then
			// required in the same way as "type".
			if(ins.equals("node-execute")) {
				constructionFlowNode = new ExecutionFlowNode(obj);
			} else if(ins.equals("node-collect")) {
				constructionFlowNode = new CollectFlowNode(obj);
			} else if(ins.equals("node-event")) {
				constructionFlowNode = new EventFlowNode(obj);
			} else {
				// The whole JSON object is written into the log message, so the offending node can
				// be found from the log alone.
				LogPrint.e(FlowLogTag.TAG, 
						StringFormatKt.format2("unsupported node ins of instruction node :[%s]", obj.toString()));
				constructionFlowNode = null;
			}
		} else if(type.equals("recursion")) {
			constructionFlowNode = new RecursionFlowNode(obj);
		} else if(type.equals("cor")) {
			constructionFlowNode = new SelectFlowNode(obj);
		} else {
			LogPrint.e(FlowLogTag.TAG, 
					StringFormatKt.format2("unsupported node type :[%s]",obj.toString()));
			constructionFlowNode = null;
		}
		return constructionFlowNode;
	}
	
	/**
	 * Hard-wired phone-dial tree. Root sequence: an event gated on intent Communication_PhoneDial,
	 * then sequence "拨号". That sequence copies slot values into globals, then runs the analysis
	 * sequence with its three-way select. Values written as *{...} are passed as plain strings;
	 * nothing in this method evaluates them.
	 */
	public static FlowNode buildDialFlowNode() {

		// 根节点
		SequenceFlowNode rootNode = new SequenceFlowNode("根节点");
		// 指令意图 - 根
		EqualCondition phoneDialRootCon = new EqualCondition("intent", "intent", "Communication_PhoneDial");
		// The first child of the root, so the dial subtree is placed after this event in sibling
		// order.
		EventFlowNode phoneDialRootNode = new EventFlowNode("拨号指令", phoneDialRootCon);
		rootNode.addNode(phoneDialRootNode);
		
		// 拨号根节点（得到号码）
		SequenceFlowNode phoneDialNode = new SequenceFlowNode("拨号");
		
		// 全局变量赋值
		ExecutionFlowNode phoneDialRootExeNode = new ExecutionFlowNode("号码槽赋值全局变量");
		// Added before judgeRootNode in phoneDialNode, so in sibling order these assignments come
		// before the conditions that read global.phone_number and global.dial_person.
		phoneDialRootExeNode.addAction(new SetVariableAction("global.phone_number",
				"*{Communication_PhoneDial.TelephoneNumber}"));
		phoneDialRootExeNode.addAction(new SetVariableAction("global.dial_person", 
				"*{Communication_PhoneDial.ContactPerson}"));
		phoneDialNode.addNode(phoneDialRootExeNode);
		
		// 分析判断
		SequenceFlowNode judgeRootNode = new SequenceFlowNode("分析");
		// OR of three single-condition AND groups. Each group label is the same string as one
		// branch name under selectOptionNode. The two lists are in different orders: here
		// not-empty number, not-empty contact, then empty; below it is empty, then number, then
		// contact.
		FlowConditionOr phoneNumOrCon = new FlowConditionOr();
		
			FlowConditionAnd phoneNumNotEmptyAnd = new FlowConditionAnd("号码不为空");
			phoneNumNotEmptyAnd.addSubCondition(new NotEqualCondition("global_variable", "*{global.phone_number}", ""));
			phoneNumOrCon.addSubCondition(phoneNumNotEmptyAnd);
		
			FlowConditionAnd dialPersonNotEmptyAnd = new FlowConditionAnd("联系人不为空");
			dialPersonNotEmptyAnd.addSubCondition(new NotEqualCondition("global_variable", "*{global.dial_person}", ""));
			phoneNumOrCon.addSubCondition(dialPersonNotEmptyAnd);
			
			FlowConditionAnd dialPersonEmptyAndPhoneNumEmpty = new FlowConditionAnd("号码为空联系人为空");
			dialPersonEmptyAndPhoneNumEmpty.addSubCondition(new EqualCondition("global_variable", "*{global.dial_person}", ""));
			phoneNumOrCon.addSubCondition(dialPersonEmptyAndPhoneNumEmpty);
			
		// The OR condition is attached to an event node, which becomes the first child of
		// judgeRootNode, ahead of the select.
		EventFlowNode judgeRootEventNode = new EventFlowNode("判断号码是否为空", phoneNumOrCon);	
		judgeRootNode.addNode(judgeRootEventNode);
		
		// 只可以选择一个
		SelectFlowNode selectOptionNode = new SelectFlowNode("选择1");
				
			// 当号码为空且联系人为空时
			SequenceFlowNode dialPersonEmptyAndPhoneNumEmptyNode = new SequenceFlowNode("号码为空联系人为空");
			ExecutionFlowNode sequence1ExeNode = new ExecutionFlowNode("联系人填槽");
			sequence1ExeNode.addAction(new AnswerAction("Who would you like to call?"));
			// Only ContactPerson is sent, and it is taken from global.dial_person, which at this
			// point came from the dial intent's ContactPerson slot.
			HashMap<String,String> sequenceExeParam = new HashMap<String, String>();
			sequenceExeParam.put("ContactPerson", "*{global.dial_person}");
			sequence1ExeNode.addAction(new InstructionAction("action_clarificationPhoneWhoCalled", sequenceExeParam));
			dialPersonEmptyAndPhoneNumEmptyNode.addNode(sequence1ExeNode);
			// 插入节点
			FlowConditionOr eventOrCon = new FlowConditionOr();
			FlowConditionAnd genericPersonAndCon = new FlowConditionAnd("回答人名");
			genericPersonAndCon.addSubCondition(new EqualCondition("intent", "intent", "Generic_Person"));
			eventOrCon.addSubCondition(genericPersonAndCon);
			FlowConditionAnd tapPhoneBookOrCon = new FlowConditionAnd("点击名片");
			tapPhoneBookOrCon.addSubCondition(new EqualCondition("intent", "intent", "Format_Get_Tel_and_Per"));
			eventOrCon.addSubCondition(tapPhoneBookOrCon);
			EventFlowNode eventFlowNode = new EventFlowNode("事件指令_1", eventOrCon);
			dialPersonEmptyAndPhoneNumEmptyNode.addNode(eventFlowNode);		
			
			// The name "选择5" is also used for getOrdinalNum3OrSelectNode further down, so select
			// names here are not unique.
			SelectFlowNode dialPersonSelectNode = new SelectFlowNode("选择5");
			SequenceFlowNode eventSequenceNode = new SequenceFlowNode("回答人名");
			ExecutionFlowNode updateDialPersonNode = new ExecutionFlowNode("执行指令_1");
			// Overwrites global.dial_person with the spoken name before the recursion node that
			// follows in the same sequence.
			updateDialPersonNode.addAction(new SetVariableAction("global.dial_person", "*{Generic_Person.PerEnt}"));
			eventSequenceNode.addNode(updateDialPersonNode);
			// This node and recursionFlowNode below each sit six ancestors below phoneDialNode.
			// The shared five-step relative path therefore resolves the same way for both;
			// changing the nesting on only one branch would break that match.
			RecursionFlowNode recursionR = new RecursionFlowNode("递归", "../../../../..");
			eventSequenceNode.addNode(recursionR);
			dialPersonSelectNode.addNode(eventSequenceNode);
			
			SequenceFlowNode tapPhoneBookNode = new SequenceFlowNode("点击名片");
			ExecutionFlowNode tapPhoneBookExeNode = new ExecutionFlowNode("拨打电话");
			// pairsToMap supplies ContactPerson and SimCardID, and put adds TelephoneNumber,
			// giving three parameters. The name and number come from the card-tap intent; the SIM
			// card comes from the original dial intent.
			HashMap<String, String> tapPhoneBookMap = PairMapFactory.pairsToMap(
						"ContactPerson", "*{Format_Get_Tel_and_Per.PerEnt}", 
						"SimCardID", "*{Communication_PhoneDial.SimCardID}");
			tapPhoneBookMap.put("TelephoneNumber", "*{Format_Get_Tel_and_Per.TelEnt}");
			InstructionAction tapPhoneBookAct = new InstructionAction("action_phone_call", tapPhoneBookMap);
			tapPhoneBookExeNode.addAction(tapPhoneBookAct);
			tapPhoneBookNode.addNode(tapPhoneBookExeNode);
			
			dialPersonSelectNode.addNode(tapPhoneBookNode);
			
			dialPersonEmptyAndPhoneNumEmptyNode.addNode(dialPersonSelectNode);
			
			selectOptionNode.addNode(dialPersonEmptyAndPhoneNumEmptyNode);
			
		
			// 号码不为空
			SequenceFlowNode phoneNumNotEmptyNode = new SequenceFlowNode("号码不为空");
			
			HashMap<String,String> orderCallSequenceNodemMap = PairMapFactory.pairsToMap(
						"ContactPerson", "*{Communication_PhoneDial.ContactPerson}", 
						"SimCardID", "*{Communication_PhoneDial.SimCardID}");
			// The number comes from the global copied at the start, not from the intent slot
			// directly.
			orderCallSequenceNodemMap.put("TelephoneNumber", "*{global.phone_number}");
			InstructionAction orderCallAction = new InstructionAction("action_phone_call", orderCallSequenceNodemMap);
			ExecutionFlowNode orderCallFlowNode = new ExecutionFlowNode("拨打电话");
			orderCallFlowNode.addAction(orderCallAction);
			phoneNumNotEmptyNode.addNode(orderCallFlowNode);
			
			selectOptionNode.addNode(phoneNumNotEmptyNode);
			
			
			// 联系人不为空
			SequenceFlowNode dialPersonNotEmptyNode = new SequenceFlowNode("联系人不为空");
			
			HashMap<String,String> callPersonPhoneNumMap = PairMapFactory.pairsToMap(
					"ContactPerson", "*{global.dial_person}",
					"SimCardID", "*{Communication_PhoneDial.SimCardID}");
			callPersonPhoneNumMap.put("TelephoneNumber", "*{Communication_PhoneDial.TelephoneNumber}");
			InstructionAction callPersonPhoneNumAction = new InstructionAction("action_phone_call", callPersonPhoneNumMap);
			ExecutionFlowNode callPersonPhoneNumNode = new ExecutionFlowNode("执行指令");
			callPersonPhoneNumNode.addAction(callPersonPhoneNumAction);
			dialPersonNotEmptyNode.addNode(callPersonPhoneNumNode);
			
			// 联系人不为空,判断号码数和联系人数总数
			EventFlowNode phoneSumNumEventNode = new EventFlowNode("事件指令", 
					new EqualCondition("intent", "intent", "Format_Get_Tel_Num_and_Per_Num"));
			dialPersonNotEmptyNode.addNode(phoneSumNumEventNode);
			ExecutionFlowNode phoneSumNumEventExeNode = new ExecutionFlowNode("执行指令_1");
			// TelNum and PerNum from the count intent are stored as global.tele_sum_num and
			// global.person_sum_num, which the conditions just below compare.
			phoneSumNumEventExeNode.addAction(new SetVariableAction("*{global.tele_sum_num}", "*{Format_Get_Tel_Num_and_Per_Num.TelNum}"));
			phoneSumNumEventExeNode.addAction(new SetVariableAction("*{global.person_sum_num}", "*{Format_Get_Tel_Num_and_Per_Num.PerNum}"));
			dialPersonNotEmptyNode.addNode(phoneSumNumEventExeNode);
			
			// 判断号码和人数总数
			FlowConditionOr judgePhoneSumNumOrCon = new FlowConditionOr();
			FlowConditionAnd noPersonAnd = new FlowConditionAnd("没有联系人");
			noPersonAnd.addSubCondition(new EqualCondition("global_variables", "*{global.tele_sum_num}", "0"));
			FlowConditionAnd onePersonOneNumAnd = new FlowConditionAnd("有一个联系人一个号码");
			onePersonOneNumAnd.addSubCondition(new EqualCondition("global.tele_sum_num", "*{global.tele_sum_num}", "1"));
			FlowConditionAnd onePersonMultiNumAnd = new FlowConditionAnd("有一个联系人多个号码");
			onePersonMultiNumAnd.addSubCondition(new EqualCondition("global_variables", "*{global.person_sum_num}", "1"));
			FlowConditionAnd multiPersonAnd = new FlowConditionAnd("有多个联系人");
			multiPersonAnd.addSubCondition(new EqualCondition("global_variables", "*{global.person_sum_num}", "*{global.tele_sum_num}"));
			FlowConditionAnd multiPersonMultiNumAnd = new FlowConditionAnd("有多个联系人多个号码");
			multiPersonMultiNumAnd.addSubCondition(new NotEqualCondition("global_variables", "*{global.person_sum_num}", "1"));
			judgePhoneSumNumOrCon.addSubCondition(noPersonAnd);
			judgePhoneSumNumOrCon.addSubCondition(onePersonOneNumAnd);
			judgePhoneSumNumOrCon.addSubCondition(onePersonMultiNumAnd);
			judgePhoneSumNumOrCon.addSubCondition(multiPersonAnd);
			judgePhoneSumNumOrCon.addSubCondition(multiPersonMultiNumAnd);
			
			
			EventFlowNode judgePhoneSumNumEventNode = new EventFlowNode("判断号码和人数总数", judgePhoneSumNumOrCon);
			dialPersonNotEmptyNode.addNode(judgePhoneSumNumEventNode);
			
			// Its five branch names equal the five group labels above, but they are added in a
			// different order: none, one-multi, multi-multi, one-one, multi.
			SelectFlowNode voiceOptionNode = new SelectFlowNode("选择2");
				SequenceFlowNode noPersonNode = new SequenceFlowNode("没有联系人");
				ExecutionFlowNode noPersonExeNode = new ExecutionFlowNode("执行指令");
				// The *{global.dial_person} reference is embedded inside the answer text itself,
				// not passed as a separate parameter.
				noPersonExeNode.addAction(new AnswerAction("No number for *{global.dial_person}."));
				// Runs before the recursion node in noPersonNode, so the assignment comes earlier
				// in sibling order than the jump.
				noPersonExeNode.addAction(new SetVariableAction("*{global.dial_person}", "*{global.phone_number}"));
				noPersonNode.addNode(noPersonExeNode);
				RecursionFlowNode recursionFlowNode = new RecursionFlowNode("递归", "../../../../..");
				noPersonNode.addNode(recursionFlowNode);
				voiceOptionNode.addNode(noPersonNode);
				
				
				// Asks which number and sends action_clarificationPhoneCall with the contact,
				// number and both counts. It then waits for an ordinal intent and picks between
				// the tap and voice branches.
				SequenceFlowNode onePersonMultiNumNode = new SequenceFlowNode("有一个联系人多个号码");
				ExecutionFlowNode onePersonMultiNumNodeExeNode = new ExecutionFlowNode("执行指令");
				onePersonMultiNumNodeExeNode.addAction(new AnswerAction("Which number for *{global.dial_person}?"));
				
				HashMap<String, String> actionParam1 = new HashMap<String, String>();
				actionParam1.put("ContactPerson", "*{global.dial_person}");
				actionParam1.put("TelephoneNumber", "*{Communication_PhoneDial.TelephoneNumber}");
				actionParam1.put("TelephoneSumNum", "*{Format_Get_Tel_Num_and_Per_Num.TelNum}");
				actionParam1.put("PersonSumNum", "*{Format_Get_Tel_Num_and_Per_Num.PerNum}");
				InstructionAction actionFormat2 = new InstructionAction("action_clarificationPhoneCall", actionParam1);
				onePersonMultiNumNodeExeNode.addAction(actionFormat2);
				onePersonMultiNumNode.addNode(onePersonMultiNumNodeExeNode);
				
				// Labels "用户点击事件" and "用户语音事件" equal the branch names of
				// getOrdinalNumOrSelectNode, added there in the same order.
				FlowConditionOr getOrdinalCon = new FlowConditionOr();
				// 两种意图结果： 第一句：用户点击事件 ， 第二句: 用户语音事件
				FlowConditionAnd userTapEventAnd = new FlowConditionAnd("用户点击事件");
				userTapEventAnd.addSubCondition(new EqualCondition("intent", "intent", "Format_Get_Generic_Number"));
				getOrdinalCon.addSubCondition(userTapEventAnd);
				
				FlowConditionAnd userVoiceEventAnd = new FlowConditionAnd("用户语音事件");
				userVoiceEventAnd.addSubCondition(new EqualCondition("intent", "intent", "Generic_OridinalNum"));
				getOrdinalCon.addSubCondition(userVoiceEventAnd);
				EventFlowNode getOrdinalNumEventNode = new EventFlowNode("选择第n个", getOrdinalCon);
				onePersonMultiNumNode.addNode(getOrdinalNumEventNode);
				
				SelectFlowNode getOrdinalNumOrSelectNode = new SelectFlowNode("选择3");
					// 用户点击事件
					SequenceFlowNode userTapEvent = new SequenceFlowNode("用户点击事件");
					ExecutionFlowNode userTapEventExeNode = new ExecutionFlowNode("拨打电话");
					// Four parameters in all. The tap branch takes TelephoneIndex from
					// Format_Get_Generic_Number; the voice branch below takes it from
					// Generic_OridinalNum. Otherwise the two maps are identical.
					HashMap<String, String> actionParam2 = PairMapFactory.pairsToMap(
							"ContactPerson", "*{global.dial_person}",
							"TelephoneNumber","*{Communication_PhoneDial.TelephoneNumber}");
					actionParam2.put("SimCardID", "*{Communication_PhoneDial.SimCardID}");
					actionParam2.put("TelephoneIndex", "*{Format_Get_Generic_Number.GenericNumber}");
					InstructionAction actionFormat3 = new InstructionAction("action_phone_call", actionParam2);
					userTapEventExeNode.addAction(actionFormat3);
					userTapEvent.addNode(userTapEventExeNode);
					getOrdinalNumOrSelectNode.addNode(userTapEvent);
					
					
					// 用户语音事件
					SequenceFlowNode userVoiceEvent =  new SequenceFlowNode("用户语音事件");
					ExecutionFlowNode userVoiceEventExeNode = new ExecutionFlowNode("拨打电话");
					HashMap<String, String> actionParam3 = PairMapFactory.pairsToMap(
							"ContactPerson", "*{global.dial_person}",
							"TelephoneNumber","*{Communication_PhoneDial.TelephoneNumber}");
					actionParam3.put("SimCardID", "*{Communication_PhoneDial.SimCardID}");
					actionParam3.put("TelephoneIndex", "*{Generic_OridinalNum.GenericNumber}");
					InstructionAction actionFormat4 = new InstructionAction("action_phone_call", actionParam3);
					userVoiceEventExeNode.addAction(actionFormat4);
					userVoiceEvent.addNode(userVoiceEventExeNode);
					getOrdinalNumOrSelectNode.addNode(userVoiceEvent);
					
				onePersonMultiNumNode.addNode(getOrdinalNumOrSelectNode);			
				voiceOptionNode.addNode(onePersonMultiNumNode);
				
				
				// Same shape as the one-contact-many-numbers branch; only the answer text and the
				// select name differ.
				SequenceFlowNode multipPersonMultiNumNode = new SequenceFlowNode("有多个联系人多个号码");
				ExecutionFlowNode multipPersonMultiNumExeNode = new ExecutionFlowNode("执行指令");
				// The answer text embeds two count references and the contact name, e.g. "3
				// numbers for 2 contacts named ...", once they are filled in.
				multipPersonMultiNumExeNode.addAction(new AnswerAction("*{Format_Get_Tel_Num_and_Per_Num.TelNum} numbers for"
						+ " *{Format_Get_Tel_Num_and_Per_Num.PerNum} contacts named *{global.dial_person},"
						+ " which number to dial?"));
				HashMap<String, String> actionParam4 = new HashMap<String, String>();
				actionParam4.put("ContactPerson", "*{global.dial_person}");
				actionParam4.put("TelephoneNumber", "*{Communication_PhoneDial.TelephoneNumber}");
				actionParam4.put("TelephoneSumNum", "*{Format_Get_Tel_Num_and_Per_Num.TelNum}");
				actionParam4.put("PersonSumNum", "*{Format_Get_Tel_Num_and_Per_Num.PerNum}");
				InstructionAction actionFormat5 = new InstructionAction("action_clarificationPhoneCall", actionParam4);
				multipPersonMultiNumExeNode.addAction(actionFormat5);
				multipPersonMultiNumNode.addNode(multipPersonMultiNumExeNode);
				
				FlowConditionOr getOrdinal2Con = new FlowConditionOr();
				// 两种意图结果： 第一句：用户点击事件 ， 第二句: 用户语音事件
				FlowConditionAnd userTapEvent2And = new FlowConditionAnd("用户点击事件");
				userTapEvent2And.addSubCondition(new EqualCondition("intent", "intent", "Format_Get_Generic_Number"));
				getOrdinal2Con.addSubCondition(userTapEvent2And);
				
				FlowConditionAnd userVoiceEvent2And = new FlowConditionAnd("用户语音事件");
				userVoiceEvent2And.addSubCondition(new EqualCondition("intent", "intent", "Generic_OridinalNum"));
				getOrdinal2Con.addSubCondition(userVoiceEvent2And);
				EventFlowNode getOrdinalNum2EventNode = new EventFlowNode("选择第n个", getOrdinal2Con);
				multipPersonMultiNumNode.addNode(getOrdinalNum2EventNode);
				
				// The voice branch is built first, but the tap branch is added first, so sibling
				// order here is tap then voice. Only the addNode order decides it.
				SelectFlowNode getOrdinalNum2OrSelectNode = new SelectFlowNode("选择4");
					// 用户语音事件
					SequenceFlowNode userVoiceEvent2 =  new SequenceFlowNode("用户语音事件");
					ExecutionFlowNode userVoiceEvent2ExeNode = new ExecutionFlowNode("拨打电话");
					HashMap<String, String> actionParam5 = PairMapFactory.pairsToMap(
							"ContactPerson", "*{global.dial_person}",
							"TelephoneNumber","*{Communication_PhoneDial.TelephoneNumber}");
					actionParam5.put("SimCardID", "*{Communication_PhoneDial.SimCardID}");
					actionParam5.put("TelephoneIndex", "*{Generic_OridinalNum.GenericNumber}");
					InstructionAction actionFormat6 = new InstructionAction("action_phone_call", actionParam5);
					userVoiceEvent2ExeNode.addAction(actionFormat6);
					userVoiceEvent2.addNode(userVoiceEvent2ExeNode);
					
					// 用户点击事件
					SequenceFlowNode userTapEvent2 = new SequenceFlowNode("用户点击事件");
						ExecutionFlowNode userTapEvent2ExeNode = new ExecutionFlowNode("拨打电话");
						HashMap<String, String> actionParam6 = PairMapFactory.pairsToMap(
								"ContactPerson", "*{global.dial_person}",
								"TelephoneNumber","*{Communication_PhoneDial.TelephoneNumber}");
						actionParam6.put("SimCardID", "*{Communication_PhoneDial.SimCardID}");
						actionParam6.put("TelephoneIndex", "*{Format_Get_Generic_Number.GenericNumber}");
						InstructionAction actionFormat7 = new InstructionAction("action_phone_call", actionParam6);
						userTapEvent2ExeNode.addAction(actionFormat7);
						userTapEvent2.addNode(userTapEvent2ExeNode);
						// This addNode comes before the one for userVoiceEvent2, which makes the
						// tap branch the first child.
						getOrdinalNum2OrSelectNode.addNode(userTapEvent2);
					getOrdinalNum2OrSelectNode.addNode(userVoiceEvent2);
					
				multipPersonMultiNumNode.addNode(getOrdinalNum2OrSelectNode);
				
				voiceOptionNode.addNode(multipPersonMultiNumNode);
				
				// The one-contact-one-number branch asks nothing and waits for nothing. It calls
				// directly with TelephoneIndex fixed at "1", the only number.
				SequenceFlowNode onePersonOneNumNode = new SequenceFlowNode("有一个联系人一个号码");
					ExecutionFlowNode onePersonOneNumExeNode = new ExecutionFlowNode("执行指令");
					HashMap<String,String> onePersonOneNumParam = PairMapFactory.pairsToMap(
							"ContactPerson", "*{global.dial_person}",
							"SimCardID", "*{Communication_PhoneDial.SimCardID}");
					onePersonOneNumParam.put("TelephoneNumber", "*{Communication_PhoneDial.TelephoneNumber}");
					onePersonOneNumParam.put("TelephoneIndex", "1");
					InstructionAction onePersonOneNumAction = new InstructionAction("action_phone_call", onePersonOneNumParam);
					onePersonOneNumExeNode.addAction(onePersonOneNumAction);
					onePersonOneNumNode.addNode(onePersonOneNumExeNode);
					
					voiceOptionNode.addNode(onePersonOneNumNode);
				
					
				// Asks which contact and sends the same clarification instruction as the
				// multi-number branches, then waits for an ordinal pick.
				SequenceFlowNode multiPersonNode = new SequenceFlowNode("有多个联系人");
				ExecutionFlowNode multiPersonExeNode = new ExecutionFlowNode("执行指令");
				multiPersonExeNode.addAction(new AnswerAction("You have *{Format_Get_Tel_Num_and_Per_Num.PerNum}"
						+ " contacts named *{global.dial_person}, which one do you want to call?"));
				HashMap<String, String> actionParam7 = new HashMap<String, String>();
				actionParam7.put("ContactPerson", "*{global.dial_person}");
				actionParam7.put("TelephoneNumber", "*{Communication_PhoneDial.TelephoneNumber}");
				actionParam7.put("TelephoneSumNum", "*{Format_Get_Tel_Num_and_Per_Num.TelNum}");
				actionParam7.put("PersonSumNum", "*{Format_Get_Tel_Num_and_Per_Num.PerNum}");
				InstructionAction multiPersonAction = new InstructionAction("action_clarificationPhoneCall", actionParam7);
				multiPersonExeNode.addAction(multiPersonAction);
				multiPersonNode.addNode(multiPersonExeNode);
				
				FlowConditionOr getOrdinal3Con = new FlowConditionOr();
				// 两种意图结果： 第一句：用户点击事件 ， 第二句: 用户语音事件
				FlowConditionAnd userTapEvent3And = new FlowConditionAnd("用户点击事件");
				userTapEvent3And.addSubCondition(new EqualCondition("intent", "intent", "Format_Get_Generic_Number"));
				getOrdinal3Con.addSubCondition(userTapEvent3And);
				
				FlowConditionAnd userVoiceEvent3And = new FlowConditionAnd("用户语音事件");
				userVoiceEvent3And.addSubCondition(new EqualCondition("intent", "intent", "Generic_OridinalNum"));
				getOrdinal3Con.addSubCondition(userVoiceEvent3And);
				EventFlowNode getOrdinalNum3EventNode = new EventFlowNode("选择第n个", getOrdinal3Con);
				multiPersonNode.addNode(getOrdinalNum3EventNode);
				
				// Reuses the name "选择5" already given to dialPersonSelectNode.
				SelectFlowNode getOrdinalNum3OrSelectNode = new SelectFlowNode("选择5");
					// 用户点击事件
					SequenceFlowNode userTapEvent3 = new SequenceFlowNode("用户点击事件");
						ExecutionFlowNode userTapEvent3ExeNode = new ExecutionFlowNode("拨打电话");
						HashMap<String, String> actionParam8 = PairMapFactory.pairsToMap(
								"ContactPerson", "*{global.dial_person}",
								"TelephoneNumber","*{Communication_PhoneDial.TelephoneNumber}");
						actionParam8.put("SimCardID", "*{Communication_PhoneDial.SimCardID}");
						actionParam8.put("TelephoneIndex", "*{Format_Get_Generic_Number.GenericNumber}");
						InstructionAction actionFormat8 = new InstructionAction("action_phone_call", actionParam8);
						userTapEvent3ExeNode.addAction(actionFormat8);
						userTapEvent3.addNode(userTapEvent3ExeNode);
					getOrdinalNum3OrSelectNode.addNode(userTapEvent3);
					
					// 用户语音事件
					SequenceFlowNode userVoiceEvent3 = new SequenceFlowNode("用户语音事件");
						ExecutionFlowNode userVoiceEvent3ExeNode = new ExecutionFlowNode("拨打电话");
						HashMap<String, String> actionParam9 = PairMapFactory.pairsToMap(
								"ContactPerson", "*{global.dial_person}",
								"TelephoneNumber","*{Communication_PhoneDial.TelephoneNumber}");
						actionParam9.put("SimCardID", "*{Communication_PhoneDial.SimCardID}");
						actionParam9.put("TelephoneIndex", "*{Generic_OridinalNum.GenericNumber}");
						InstructionAction actionFormat9 = new InstructionAction("action_phone_call", actionParam9);
						userVoiceEvent3ExeNode.addAction(actionFormat9);
						userVoiceEvent3.addNode(userVoiceEvent3ExeNode);
					getOrdinalNum3OrSelectNode.addNode(userVoiceEvent3);
					
				multiPersonNode.addNode(getOrdinalNum3OrSelectNode);
				
				voiceOptionNode.addNode(multiPersonNode);
				// Appended last, so dialPersonNotEmptyNode's children run in order: call, count
				// event, count copy, condition event, select.
				dialPersonNotEmptyNode.addNode(voiceOptionNode);
						
			// Third and last branch of selectOptionNode.
			selectOptionNode.addNode(dialPersonNotEmptyNode);
			
			
		// After judgeRootEventNode, so the OR event precedes the select in sibling order.
		judgeRootNode.addNode(selectOptionNode);
		// After phoneDialRootExeNode, so the slot copy precedes the analysis.
		phoneDialNode.addNode(judgeRootNode);
		
		
		// Second child of the root, after the dial-intent event.
		rootNode.addNode(phoneDialNode);
		
		return rootNode;
	}
	
	/**
	 * Hard-wired power-off tree. The root sequence holds an event on Device_Poweroff, then an
	 * execution that sends a clarification instruction and an answer, then an event on six yes/no
	 * intents, then a six-way select. Each select branch sends action_power_off with YesNo set to
	 * Yes or No.
	 */
	public static FlowNode buildPowerOffFlowNode() {
		SequenceFlowNode rootNode = new SequenceFlowNode("根节点");
		// 意图判断
		EqualCondition powerOffRootCon = new EqualCondition("intent", "intent", "Device_Poweroff");
		// Both event nodes in this tree are named "关机意图触发"; they differ only in their conditions.
		EventFlowNode powerOffRootEventNode = new EventFlowNode("关机意图触发", powerOffRootCon);
		rootNode.addNode(powerOffRootEventNode);
		
			// 执行指令
			ExecutionFlowNode certainPowerOffNode = new ExecutionFlowNode("关机执行指令下发");
			// Sent with an empty parameter map. It comes before the spoken answer in this node's
			// action list.
			certainPowerOffNode.addAction(new InstructionAction("action_clarificationPowerOffOrnot", 
					new HashMap<String, String>()));
			certainPowerOffNode.addAction(new AnswerAction("OK, phone will power off in 10 seconds."));
			rootNode.addNode(certainPowerOffNode);
			
			// Three groups accept a yes (specific, generic, tap) and three accept a no (specific,
			// generic, tap). Labels and order match the six branches of optionSelectNode.
			FlowConditionOr powerOffEventCon = new FlowConditionOr();
			FlowConditionAnd cerPowerOffAnd = new FlowConditionAnd("确认关机意图");
			cerPowerOffAnd.addSubCondition(new EqualCondition("intent", "intent", "Device_PoweroffYes"));
			powerOffEventCon.addSubCondition(cerPowerOffAnd);
			
			FlowConditionAnd cancelPowerOffAnd = new FlowConditionAnd("取消关机意图");
			cancelPowerOffAnd.addSubCondition(new EqualCondition("intent", "intent", "Device_PoweroffNo"));
			powerOffEventCon.addSubCondition(cancelPowerOffAnd);
			
			FlowConditionAnd generalCerIntentAnd = new FlowConditionAnd("通用肯定意图");
			generalCerIntentAnd.addSubCondition(new EqualCondition("intent", "intent", "Generic_Yes"));
			powerOffEventCon.addSubCondition(generalCerIntentAnd);
			
			FlowConditionAnd generalCancelIntentAnd = new FlowConditionAnd("通用否定意图");
			generalCancelIntentAnd.addSubCondition(new EqualCondition("intent", "intent", "Generic_No"));
			powerOffEventCon.addSubCondition(generalCancelIntentAnd);
			
			FlowConditionAnd powerOffTapYesAnd = new FlowConditionAnd("用户点击确认");
			powerOffTapYesAnd.addSubCondition(new EqualCondition("intent", "intent", "Format_Get_Power_off_Yes"));
			powerOffEventCon.addSubCondition(powerOffTapYesAnd);
			
			FlowConditionAnd powerOffNoAnd = new FlowConditionAnd("用户点击取消");
			powerOffNoAnd.addSubCondition(new EqualCondition("intent", "intent", "Format_Get_Power_off_No"));
			powerOffEventCon.addSubCondition(powerOffNoAnd);
			
			
			EventFlowNode offEventFlowNode = new EventFlowNode("关机意图触发", powerOffEventCon);
			rootNode.addNode(offEventFlowNode);
			
			// 判断选项
			HashMap<String, String> yesParamMap = new HashMap<String, String>();
			yesParamMap.put("YesNo", "Yes");
			HashMap<String, String> noParamMap = new HashMap<String, String>();
			noParamMap.put("YesNo", "No");
			
			// Branches are added in the same order as the condition groups. Confirm, generic yes
			// and tap confirm use yesParamMap; the three cancel branches use noParamMap.
			SelectFlowNode optionSelectNode = new SelectFlowNode("选择");
				
				SequenceFlowNode cerPowerOffSeNode = new SequenceFlowNode("确认关机意图");
				ExecutionFlowNode cerPowerOffExNode = new ExecutionFlowNode("执行指令");
				InstructionAction json = new InstructionAction("action_power_off", yesParamMap);
				cerPowerOffExNode.addAction(json);
				cerPowerOffSeNode.addNode(cerPowerOffExNode);
				optionSelectNode.addNode(cerPowerOffSeNode);
				
				SequenceFlowNode cancelPowerOffSeNode = new SequenceFlowNode("取消关机意图");
				ExecutionFlowNode cancelPowerOffExNode = new ExecutionFlowNode("执行指令");
				InstructionAction json2 = new InstructionAction("action_power_off", noParamMap);
				cancelPowerOffExNode.addAction(json2);
				cancelPowerOffSeNode.addNode(cancelPowerOffExNode);
				optionSelectNode.addNode(cancelPowerOffSeNode);
				
				SequenceFlowNode genCerSeNode = new SequenceFlowNode("通用肯定意图");
				ExecutionFlowNode genCerExNode = new ExecutionFlowNode("执行指令");
				InstructionAction json3 = new InstructionAction("action_power_off", yesParamMap);
				genCerExNode.addAction(json3);
				genCerSeNode.addNode(genCerExNode);
				optionSelectNode.addNode(genCerSeNode);
				
				SequenceFlowNode genCanSeNode = new SequenceFlowNode("通用否定意图");
				ExecutionFlowNode genCanExNode = new ExecutionFlowNode("执行指令");
				InstructionAction json4 = new InstructionAction("action_power_off", noParamMap);
				genCanExNode.addAction(json4);
				genCanSeNode.addNode(genCanExNode);
				optionSelectNode.addNode(genCanSeNode);
				
				SequenceFlowNode tapCerSeNode = new SequenceFlowNode("用户点击确认");
				ExecutionFlowNode tapCerExNode = new ExecutionFlowNode("执行指令");
				InstructionAction json5 = new InstructionAction("action_power_off", yesParamMap);
				tapCerExNode.addAction(json5);
				tapCerSeNode.addNode(tapCerExNode);
				optionSelectNode.addNode(tapCerSeNode);
				
				SequenceFlowNode tapNoSeNode = new SequenceFlowNode("用户点击取消");
				ExecutionFlowNode tapNoExNode = new ExecutionFlowNode("执行指令");
				InstructionAction json6 = new InstructionAction("action_power_off", noParamMap);
				tapNoExNode.addAction(json6);
				tapNoSeNode.addNode(tapNoExNode);
				optionSelectNode.addNode (tapNoSeNode);
				
			
			
			// Last child of the root, after the six-intent event.
			rootNode.addNode(optionSelectNode);
					
					
		
		return rootNode;
	}
}
