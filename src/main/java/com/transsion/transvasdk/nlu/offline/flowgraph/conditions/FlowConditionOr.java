package com.transsion.transvasdk.nlu.offline.flowgraph.conditions;

import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

import java.util.ArrayList;

/**
 * Matches when any sub-condition matches, tried in the order they were added.
 */
public class FlowConditionOr extends FlowCondition {
    ArrayList<FlowCondition> conditions = new ArrayList<>();

    public void addSubCondition(FlowCondition condition) {
        conditions.add(condition);
    }

    @Override
    public boolean match(ContextData context) {
        for (FlowCondition condition : conditions) {
            if (condition.match(context)) {
                return true;
            }
        }
        return false;
    }
}
