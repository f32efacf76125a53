@file:JvmName("BleRequests")

package connector

import io.reactivex.rxjava3.internal.operators.observable.m_2
import io.reactivex.rxjava3.internal.operators.observable.x_2
import fc.protocol.operation.FcProtocolSendOperation
import fc.protocol.operation.FcProtocolTwoWayOperation
import app.priority.Priority2 as Priority
import packet.CommandRequest

/**
 * Runs the request alone, with no paired response, unlike sendAndReceiveObservable.
 */
fun BleConnector.sendAsObservable(send: CommandRequest) =
    x_2(send(FcProtocolSendOperation(send)))

/**
 * Pairs the request with its expected response in one operation at Priority.MEDIUM.
 */
fun BleConnector.sendAndReceiveObservable(
    request: CommandRequest,
    response: CommandRequest
) =
    m_2(
        send(
            FcProtocolTwoWayOperation(
                request,
                response,
                Priority.MEDIUM
            )
        )
    )
