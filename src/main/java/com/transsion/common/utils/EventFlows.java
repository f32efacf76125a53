package com.transsion.common.utils;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.j1_2;

import app.annotation3.q_2;

public final class EventFlows {

    /**
     * One static flow instance shared across the whole process.
     */
    @q_2
    public static final MutableSharedFlow eventFlow =
        j1_2.b(0, 0, 7);
}
