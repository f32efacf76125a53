package com.transsion.transvasdk.nlu.offline.flowgraph.actions;

import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

/**
 * An action a flow node runs on the dialogue context.
 */
public abstract class FlowAction {
    public abstract void execute(ContextData context);
}
