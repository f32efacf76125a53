/*
 * Supplies a new FallbackRemoteManager per get call; RemoteManagerHolder uses it as fallback.
 */
package app.sync2;

import java.util.function.Supplier;

public final class DefaultRemoteSupplier implements Supplier<RemoteManagerHolder> {
    @Override
    public RemoteManagerHolder get() {
        return new RemoteManagerHolder.FallbackRemoteManager();
    }
}
