/*
 * Declares a selection callback that receives a possibly null LatLng.
 */
package app.map.view

interface MarkerSelectListener {
    fun onItemSelected(latLng: LatLng?)
}
