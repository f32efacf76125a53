package com.transsion.transvasdk.nlu.offline.flowgraph.conditions;

public enum ValueType {
    BUFF, INT, STRING, BOOLEAN
}
