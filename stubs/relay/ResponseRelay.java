// Stand-in for a class of the VP watch SDK under a shrunk name (relay.ResponseRelay, not served): it holds
// the listener that a watch's reply state is relayed to (DeferredTask's non-layout branch reads it).
package relay;

import com.evmero.protocol.listener.data.IResponseListener;

public class ResponseRelay {
    public IResponseListener callback;
}
