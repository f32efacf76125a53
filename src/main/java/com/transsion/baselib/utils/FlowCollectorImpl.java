/*
 * Declares a generic type implementing both FlowCollector and CoroutineStackFrame, with no members
 * of its own.
 */
package com.transsion.baselib.utils;

import coroutines.CoroutineStackFrame;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorImpl<T> implements FlowCollector, CoroutineStackFrame {
}
