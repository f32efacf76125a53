/*
 * Adapts an ILocationChangedDelegate to the LocationChangedListener interface, forwarding each
 * location update and turning remote failures into unchecked exceptions.
 */
package app.map;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapinternal.ILocationChangedDelegate;

public final class LocationListenerStub implements LocationSource.LocationChangedListener
{
    public final ILocationChangedDelegate delegate;

    public LocationListenerStub(ILocationChangedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        try {
            this.delegate.onLocationChanged(location);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

}
