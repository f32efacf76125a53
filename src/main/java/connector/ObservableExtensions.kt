/*
 * Extension helpers on BleConnector that wrap a CommandRequest in a protocol operation and hand it
 * to send; @file:JvmName makes them visible to Java as static methods of BleRequests.
 */
@file:JvmName("BleRequests")

package connector

import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable
import fc.protocol.operation.FcProtocolSendOperation
import fc.protocol.operation.FcProtocolTwoWayOperation
import app.priority.Priority2 as Priority
import packet.CommandRequest

/**
 * Drops every element that send emits, so the Completable reports only completion or an error.
 */
fun BleConnector.sendAsObservable(send: CommandRequest) =
    ObservableIgnoreElementsCompletable(send(FcProtocolSendOperation(send)))

/**
 * The priority is always MEDIUM, and singleOrError fails if send completes with zero items or
 * emits more than one.
 */
fun BleConnector.sendAndReceiveObservable(
    request: CommandRequest,
    response: CommandRequest
) =
    send(
        FcProtocolTwoWayOperation(
            request,
            response,
            Priority.MEDIUM
        )
    ).singleOrError()
