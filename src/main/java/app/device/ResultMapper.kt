package app.device

import packet.CommandRequest
import app.request.RequestMapper

class ResultMapper<T, R>(
    private val owner: DeviceFeature
) : io.reactivex.rxjava3.functions.Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // Input must be a CommandRequest, or this throws ClassCastException.
        return RequestMapper.map(owner.connector, t as CommandRequest) as R
    }
}
