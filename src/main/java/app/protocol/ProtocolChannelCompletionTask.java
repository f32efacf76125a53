package app.protocol;

/**
 * Runs only two logging calls on the shared r90.a_2.a tree and changes no other state.
 */
public final class ProtocolChannelCompletionTask implements io.reactivex.rxjava3.functions.Action {
    @Override
    public final void run() {
        r90.a_2.b_2 logTree = r90.a_2.a;
        logTree.o("Fc#ProtocolQueue");
        logTree.j("protocolRawChannel onCompleted");
    }
}
