package app.map.google

import android.location.Location
import app.map.view.LocationSource
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener

/**
 * Hands the app's locations on to the Google map's location layer; a missing fix is not passed.
 */
class CancelClickListener(private val listener: OnLocationChangedListener) : LocationSource.LocationCallback {

    override fun onLocationChanged(location: Location?) {
        location ?: return
        listener.onLocationChanged(location)
    }
}
