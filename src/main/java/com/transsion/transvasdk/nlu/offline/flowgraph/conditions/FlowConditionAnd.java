/*
 * Groups sub-conditions into a conjunction and reports an optional return value when all of them
 * hold. The JSON constructor reads andConditions and turns each entry into a concrete condition
 * chosen by its relation string, skipping entries it cannot build. addSubCondition lets callers
 * build the list by hand. match stops at the first failing sub-condition, and writes returnValue
 * into the context only when every one passes.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.conditions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowLogTag;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;

public class FlowConditionAnd extends FlowCondition {
    /**
     * match checks these in insertion order and stops at the first one that returns false, so
     * later entries may never be evaluated.
     */
    ArrayList<FlowCondition> conditions = null;
    String returnValue = "";

    public FlowConditionAnd()
    {
        conditions = new ArrayList<>();
        returnValue = "";
    }

    // 由json字符串构建规则
    public FlowConditionAnd(JsonObject jsonObject)
    {
        conditions = new ArrayList<>();
        if (jsonObject.has("returnValue")) {
            // Trimmed so padding in the template cannot produce a whitespace-only return value; a
            // value that trims to empty is never written back by match.
            returnValue = jsonObject.get("returnValue").getAsString().trim();
        }
        if (jsonObject.has("andConditions")) {
            JsonArray array = jsonObject.getAsJsonArray("andConditions");
            for (int i = 0; i < array.size(); ++i) {
                // An entry without a relation key, or with an unknown relation, yields null and is
                // only logged, so the conjunction is built from the remaining entries.
                FlowCondition condition = construct_single_condition(array.get(i).getAsJsonObject());
                if (condition != null) {
                    this.conditions.add(condition);
                } else {
                    LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("construct condition fail, template: [%s]", jsonObject.toString()));
                }
            }
        }
        // With no sub-conditions the loop in match never runs, so an empty conjunction always
        // matches and still sets its return value.
        if (this.conditions.size() == 0) {
            LogPrint.e(FlowLogTag.TAG, "And condition is empty!");
        }
    }

    public FlowConditionAnd(String returnValue)
    {
        conditions = new ArrayList<>();
        this.returnValue = returnValue;
    }

    // 创建单个rule
    private FlowCondition construct_single_condition(JsonObject condition)
    {
        FlowCondition subCondition = null;
        if (condition.has("relation")) {
            String relation = condition.get("relation").getAsString();
            switch (relation) {
                case "==":
                    subCondition = new EqualCondition(condition);
                    break;
                // An empty relation is accepted only for intent conditions. Init reports failure
                // for the empty relation, which is only logged, and the EqualCondition still
                // compares the intent value.
                case "":
                {
                    String type = condition.get("type").getAsString();
                    if ("intent".equals(type)) {
                        subCondition = new EqualCondition(condition);
                    }
                }
                break;
                case "<":
                    subCondition = new LesserCondition(condition);
                    break;
                case ">":
                    subCondition = new GreaterCondition(condition);
                    break;
                case "!=":
                    subCondition = new NotEqualCondition(condition);
                    break;
                case "<=":
                    subCondition = new LesserEqualCondition(condition);
                    break;
                case ">=":
                    subCondition = new GreaterEqualCondition(condition);
                    break;
                case "isNone":
                    subCondition = new IsNoneCondition(condition);
                    break;
                case "isNotNone":
                    subCondition = new IsNotNoneCondition(condition);
                    break;
                default:
                    LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("unsupported relation:[%s]", relation));
                    break;
            }
        }
        return subCondition;
    }

    // 添加子rule
    public void addSubCondition(FlowCondition condition)
    {
        conditions.add(condition);
    }

    // 增加规则匹配函数
    @Override
    public boolean match(ContextData context)
    {
        // 遍历规则列表，所有子规则都满足才返回true
        for (FlowCondition condition : conditions) {
            if (!condition.match(context)) {
                return false;
            }
        }
        // Because this runs after the loop, a failed match leaves the context's return value
        // untouched.
        if (returnValue != null && !returnValue.isEmpty()) {
            context.setReturnValue(returnValue);
        }
        return true;
    }
}
