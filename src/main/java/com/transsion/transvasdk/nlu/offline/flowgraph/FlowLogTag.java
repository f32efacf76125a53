package com.transsion.transvasdk.nlu.offline.flowgraph;

public class FlowLogTag {
    public static final String TAG = "VASDK-FlowGraph";
}
