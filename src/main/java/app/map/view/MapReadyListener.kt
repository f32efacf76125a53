/*
 * Declares the no-argument callback for when something reports ready.
 */
package app.map.view

interface MapReadyListener {
    fun onReady()
}
