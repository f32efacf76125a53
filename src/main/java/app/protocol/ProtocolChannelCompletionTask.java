package app.protocol;

/**
 * Runs only two logging calls on the shared Timber.Forest tree and changes no other state.
 */
public final class ProtocolChannelCompletionTask implements io.reactivex.rxjava3.functions.Action {
    @Override
    public final void run() {
        timber.log.Timber.Forest logTree = timber.log.Timber.Forest;
        logTree.tag("Fc#ProtocolQueue");
        logTree.j("protocolRawChannel onCompleted");
    }
}
