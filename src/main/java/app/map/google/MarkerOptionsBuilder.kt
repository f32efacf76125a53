package app.map.google

import android.graphics.Bitmap
import android.os.RemoteException
import app.map.view.LogMessageBuilder
import app.map.view.OptionsWrapper
import com.google.android.gms.common.internal.p_2
import com.google.android.gms.internal.clearcut.y4_2
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

class MarkerOptionsBuilder(options: MarkerOptions) :
    OptionsWrapper(options) {
    /**
     * Both setters mutate the wrapped MarkerOptions and return this for chaining.
     */
    fun setPosition(position: LogMessageBuilder): MarkerOptionsBuilder {
        (options as MarkerOptions).position(position.toLatLng())
        return this
    }

    fun setIcon(icon: Bitmap): MarkerOptionsBuilder {
        val markerOptions = options as MarkerOptions
        val tranDescriptionA =
            try {
                val iBitmapDescriptorFactory = y4_2.b
                p_2.j(
                    iBitmapDescriptorFactory,
                    "IBitmapDescriptorFactory is not initialized"
                )
                BitmapDescriptor(iBitmapDescriptorFactory.C(icon))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        markerOptions.icon(tranDescriptionA)
        return this
    }
}
