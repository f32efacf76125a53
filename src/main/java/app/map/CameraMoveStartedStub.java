/*
 * Holds a native callback handler, typed as a camera-move-started listener, in a
 * CameraMoveStartedStubBase subclass; the field is set once in the constructor.
 */
package app.map;

import app.map.google.NativeCallbackHandler;
import mapinternal.CameraMoveStartedStubBase;

public final class CameraMoveStartedStub extends CameraMoveStartedStubBase
{
    public final MapDelegate.OnCameraMoveStartedListener listener;

    public CameraMoveStartedStub(NativeCallbackHandler nativeCallbackHandler) {
        this.listener = nativeCallbackHandler;
    }
}
