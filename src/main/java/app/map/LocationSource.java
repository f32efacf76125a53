/*
 * Defines a location source, switched on with a LocationListenerStub through activate and switched
 * off through deactivate.
 */
package app.map;

import android.location.Location;

import androidx.annotation.NonNull;

public interface LocationSource
{
    public interface LocationChangedListener {
        void onLocationChanged(@NonNull Location location);
    }

    void activate(@NonNull LocationListenerStub listener);

    void deactivate();
}
