package settings

/**
 * What a location provider asks for: the least distance in metres between two updates, and
 * whether high (GPS) accuracy is wanted.
 */
data class LocationRequestConfig(val minDistance: Float, val highAccuracy: Boolean) {

    /** The fused provider's name for [minDistance]. */
    val smallestDisplacement: Float get() = minDistance

    companion object {
        @JvmField
        val DEFAULT = LocationRequestConfig(0f, true)
    }
}
