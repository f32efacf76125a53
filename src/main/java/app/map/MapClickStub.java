/*
 * Holds a location source bridge, typed as LocationSource, in a MapClickStubBase subclass, set
 * once at construction.
 */
package app.map;

import app.map.google.LocationSourceBridge;
import mapinternal.MapClickStubBase;

public final class MapClickStub extends MapClickStubBase
{
    public final LocationSource listener;

    public MapClickStub(final LocationSourceBridge listener) {
        this.listener = listener;
    }
}
