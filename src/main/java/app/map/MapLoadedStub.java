/*
 * Holds a MapReadyRequester in a MapLoadedStubBase subclass, set once in the constructor.
 */
package app.map;

import mapinternal.MapLoadedStubBase;

public final class MapLoadedStub extends MapLoadedStubBase
{
    public final MapReadyRequester listener;

    public MapLoadedStub(MapReadyRequester mapReadyRequester) {
        this.listener = mapReadyRequester;
    }
}
