/*
 * Holds a device listener handler, typed as a map-ready callback, in a CameraIdleStubBase
 * subclass, set once at construction.
 */
package app.map;

import app.map.google.DeviceListenerHandler;
import mapinternal.CameraIdleStubBase;

public final class CameraIdleStub extends CameraIdleStubBase
{
    public final MapDelegate.OnMapReadyCallback listener;

    public CameraIdleStub(final DeviceListenerHandler listener) {
        this.listener = listener;
    }
}
