/*
 * Condition that holds when ContextData.isNoneVariable reports the named variable as none for the
 * given type. The rule value is ignored, so the JSON form passes Init with only a name. The direct
 * constructor sets the value to empty and strips any VARIABLE_PATTERN wrapper from the name.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.conditions;

import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowLogTag;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.regex.Matcher;

public class IsNoneCondition extends FlowCondition {

    public IsNoneCondition(JsonObject jsonObject)
    {
        boolean isSuccessInit = Init(jsonObject);
        if (!isSuccessInit) {
            LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("init and condition fail :[%s]", jsonObject.toString()));
        }
    }

    public IsNoneCondition(String type, String name)
    {
        this.type = type;
        this.value = "";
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
        // isNoneVariable takes the name first and the type second, the reverse of getValue's
        // argument order.
        return context.isNoneVariable(name, type);
    }
}
