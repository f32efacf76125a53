/*
 * Holds one shared event flow with no replay and no extra buffer. An emit with no collectors is
 * dropped; otherwise the emitter suspends until the collectors receive the value.
 */
package com.transsion.common.utils;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class EventFlows {

    @NotNull
    public static final MutableSharedFlow eventFlow =
        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
