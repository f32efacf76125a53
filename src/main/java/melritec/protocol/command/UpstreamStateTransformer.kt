/*
 * Maps each upstream CommandRequest through AckResponseMapper, so each one becomes Unit or an
 * error that ends the stream, possibly updating owner's ready and transport state.
 */
package melritec.protocol.command

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observable
import packet.CommandRequest

class UpstreamStateTransformer(val owner: ProtocolManager) : ObservableTransformer<CommandRequest, Unit> {

    override fun apply(upstream: Observable<CommandRequest>): ObservableSource<Unit> {
        return upstream.map(AckResponseMapper(owner))
    }

}
