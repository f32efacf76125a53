package app.map.google

import app.map.view.MapLatLng
import com.google.android.gms.maps.model.LatLng

/**
 * Extension conversion, [MapLatLng] to [LatLng].
 *
 * 扩展转换，[MapLatLng] 到 [LatLng]
 */
internal fun MapLatLng.toLatLng() =
    LatLng(latitude, longitude)
