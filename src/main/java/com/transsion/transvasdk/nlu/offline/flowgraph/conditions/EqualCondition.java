/*
 * Condition that holds when the context value for its type and name equals the rule value. The
 * comparison is an exact string match, so "1" and "01" differ. It is built from JSON through
 * FlowCondition.Init or directly from type, name and value, with a VARIABLE_PATTERN wrapper
 * stripped from the name; GetValueOfValue resolves a variable reference in the value at match
 * time.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.conditions;

import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowLogTag;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.regex.Matcher;

public class EqualCondition extends FlowCondition {

    public EqualCondition(JsonObject jsonObject)
    {
        boolean isSuccessInit = Init(jsonObject);
        if (!isSuccessInit) {
            LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("init equal condition fail :[%s]", jsonObject.toString()));
        }
    }

    public EqualCondition(String type, String name, String value)
    {
        this.type = type;
        this.value = value;
        Matcher matcher = ContextData.VARIABLE_PATTERN.matcher(name);
        if (matcher.matches()) {
            this.name = matcher.group(1);
        } else {
            this.name = name;
        }
    }


    @Override
    public boolean match(ContextData context)
    {
        return context.getValue(type, name).equals(GetValueOfValue(context));
    }
}
