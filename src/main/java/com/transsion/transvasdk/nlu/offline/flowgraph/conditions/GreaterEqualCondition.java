/*
 * Condition that holds when the context value for its type and name is at least the rule value.
 * Both sides are compared as ints when each parses as one, and otherwise by String.compareTo. For
 * example, "5" >= "5" is true, while "abc" >= "abd" is false because 'c' sorts before 'd'.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.conditions;

import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.flowgraph.FlowLogTag;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

public class GreaterEqualCondition extends FlowCondition {
    public GreaterEqualCondition(JsonObject jsonObject)
    {
        boolean isSuccessInit = Init(jsonObject);
        if (!isSuccessInit) {
            LogPrint.e(FlowLogTag.TAG, StringFormatKt.format2("init >= condition fail :[%s]", jsonObject.toString()));
        }
    }

    @Override
    public boolean match(ContextData context)
    {
        String value1 = context.getValue(type, name);
        String value2 = GetValueOfValue(context);
        if (isNumeric(value1) && isNumeric(value2)) {
            int val1 = Integer.parseInt(value1);
            int val2 = Integer.parseInt(value2);
            return val1 >= val2;
        }
        return value1.compareTo(value2) >= 0;
    }
}
