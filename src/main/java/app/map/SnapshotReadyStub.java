/*
 * Holds a CallbackAdapter as a snapshot-ready callback in a SnapshotReadyStubBase subclass, fixed
 * at construction.
 */
package app.map;

import healthui.CallbackAdapter;
import mapinternal.SnapshotReadyStubBase;

public final class SnapshotReadyStub extends SnapshotReadyStubBase
{
    public final MapDelegate.OnSnapshotReadyCallback callback;

    public SnapshotReadyStub(CallbackAdapter callbackAdapter) {
        this.callback = callbackAdapter;
    }
}
