/*
 * Fluent wrapper that fills the MarkerOptions passed to the constructor, turning app positions and
 * bitmaps into map SDK types. Each setter returns this builder so calls can be chained.
 */
package app.map.google

import android.graphics.Bitmap
import app.map.view.MapLatLng as LogMessageBuilder
import app.map.view.OptionsWrapper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

class MarkerOptionsBuilder(options: MarkerOptions) :
    OptionsWrapper(options) {
    /**
     * Converts the app position with toLatLng before setting it on the marker options.
     */
    fun position(position: LogMessageBuilder): MarkerOptionsBuilder {
        (options as MarkerOptions).position(position.toLatLng())
        return this
    }

    fun icon(icon: Bitmap): MarkerOptionsBuilder {
        val markerOptions = options as MarkerOptions
        // Throws while the maps SDK is not initialized.
        val tranDescriptionA = BitmapDescriptorFactory.fromBitmap(icon)
        markerOptions.icon(tranDescriptionA)
        return this
    }
}
