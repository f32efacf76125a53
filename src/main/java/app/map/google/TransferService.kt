package app.map.google

import app.map.view.LatLng
import app.map.view.MarkerSelectListener
import com.google.android.gms.maps.model.Marker

/**
 * A marker added to a Google map; a selected position moves it there.
 */
class TransferService(private val marker: Marker) : MarkerSelectListener {

    override fun onItemSelected(latLng: LatLng?) {
        latLng ?: return
        marker.position = latLng.toLatLng()
    }
}
