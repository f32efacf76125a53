/*
 * Shared base for rule conditions that are checked against ContextData. Init fills type, name,
 * value, valueType and relation from a JSON condition. Subclasses implement match, using
 * GetValueOfValue to resolve the comparison value and isNumeric to choose between integer and
 * string comparison.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.conditions;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowLogTag;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.regex.Matcher;

// 匹配规则的接口
public abstract class FlowCondition {
    String type;
    String name;
    ValueType valueType = ValueType.BUFF;
    String value;
    String relation;

    /**
     * A value that fully matches VARIABLE_PATTERN is replaced by the context variable named in its
     * first group; any other value is returned as the literal.
     */
    public String GetValueOfValue(ContextData context)
    {
        String varName = value;
        Matcher matcher = ContextData.VARIABLE_PATTERN.matcher(varName);
        if (matcher.matches()) {
            varName = context.getVariable(matcher.group(1));
        }
        return varName;
    }

    public boolean Init(JsonObject conditionObj)
    {
        this.type = conditionObj.get("type").getAsString();
        // Init name
        String ruleNamea = "";
        if (conditionObj.has("name")) {
            ruleNamea = conditionObj.get("name").getAsString();
            Matcher matcher = ContextData.VARIABLE_PATTERN.matcher(ruleNamea);
            if (matcher.matches()) {
                ruleNamea = matcher.group(1);
            }
        }
        this.name = ruleNamea;
        // Init value
        String ruleValue = "";
        if (conditionObj.has("param")) {
            // Numbers become their int text and booleans become "true" or "false", so subclasses
            // always compare strings; valueType records which JSON kind the param was.
            JsonPrimitive p = conditionObj.getAsJsonPrimitive("param");
            if (p.isNumber()) {
                ruleValue = String.valueOf(p.getAsInt());
                this.valueType = ValueType.INT;
            } else if (p.isString()) {
                ruleValue = p.getAsString();
                this.valueType = ValueType.STRING;
            } else if (p.isBoolean()) {
                ruleValue = String.valueOf(p.getAsBoolean());
                this.valueType = ValueType.BOOLEAN;
            } else {
                LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("unsupported data type:[%s]", p.toString()));
            }
        }
        this.value = ruleValue;
        // Init relation
        String ruleRelation = "";
        if (conditionObj.has("relation"))
        {
            ruleRelation = conditionObj.get("relation").getAsString();
        }
        this.relation = ruleRelation;
        // && binds tighter than ||, so Init fails when relation or type is empty, or when name and
        // value are both empty. A rule with only a name, such as an isNone check, still passes.
        if (this.relation.isEmpty() || name.isEmpty() && value.isEmpty()
                || this.type.isEmpty()) {
            return false;
        }
        return true;
    }
    public boolean isNumeric(String value)
    {
        // Only strings that fit an int count as numeric, so "9" versus "10" compares as 9 < 10,
        // even though "9" sorts after "10" as a string. Digit strings beyond int range fall back
        // to string order.
        try {
            Integer.parseInt(value);
            return true;
        }
        catch(NumberFormatException e){
            return false;
        }
    }

    public abstract boolean match(ContextData context);
}
