package com.transsion.baselib.utils;

import coroutines.CoroutineStackFrame;

import kotlinx.coroutines.flow.e_2;

/**
 * Declares no members of its own; it only combines the two interfaces.
 */
public final class FlowCollectorImpl<T> implements e_2, CoroutineStackFrame {
}
