package app.map;

import android.location.Location;

import z0.n0_2;

public interface LocationSource
{
    public interface LocationChangedListener {
        void onLocationChanged(@n0_2 Location location);
    }

    /**
     * Takes the concrete LocationListenerStub, not the nested LocationChangedListener interface.
     */
    void activate(@n0_2 LocationListenerStub listener);

    void deactivate();
}
