package app.map;

import z0.n0_2;

public interface MapReadyRequester
{
    /**
     * Called with a MapDelegate; MapLoadedStub holds an implementation of this.
     */
    void getMapAsync(@n0_2 MapDelegate mapDelegate);
}
