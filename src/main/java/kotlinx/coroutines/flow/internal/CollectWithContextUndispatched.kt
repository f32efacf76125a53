package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block used by [ChannelFlowOperator]'s collectWithContextUndispatched:
 * collects this operator into the collector it is given.
 */
internal fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatchedBlock(): suspend (FlowCollector<T>) -> Unit =
    { collector -> k(collector) }
