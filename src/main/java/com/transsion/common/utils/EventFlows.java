package com.transsion.common.utils;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.annotation3.q_2;

public final class EventFlows {

    /**
     * One static flow instance shared across the whole process.
     */
    @q_2
    public static final MutableSharedFlow eventFlow =
        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
