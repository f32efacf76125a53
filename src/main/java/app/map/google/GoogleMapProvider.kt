/*
 * Supplies Google-backed parts through MapProvider: type code 0, a Play services availability
 * check, a FusedLocationProvider for locations and a container wrapping a MapView built on the
 * application context.
 */
package app.map.google

import android.content.Context
import android.util.AttributeSet
import settings.LocationRequestConfig
import app.map.provider.MapProvider
import app.map.view.MapContainer
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.MapView
import com.transsion.healthlife.googlemap.FusedLocationProvider
import com.transsion.module.sport.maps.lcoation.LocationProvider

class GoogleMapProvider : MapProvider {

    override val type: Int
        get() = 0

    override fun isAvailable(context: Context) =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context).run {
            // Only SUCCESS counts as available, and any other status, such as missing or outdated
            // services, yields false.
            ConnectionResult.SUCCESS == this
        }

    override fun createMap(
        context: Context,
        locationSettings: LocationRequestConfig
    ): LocationProvider {
        return FusedLocationProvider(context, locationSettings)
    }

    override fun createMapContainer(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): MapContainer {
        // Without attrs, defStyleAttr is ignored and the one-argument MapView constructor is used.
        attrs ?: return GoogleMapContainer(MapView(context.applicationContext))
        return GoogleMapContainer(MapView(context.applicationContext, attrs, defStyleAttr))
    }

}
