/*
 * Immutable feature settings. Every Boolean defaults to false except autoSetTime, the provider and
 * key default to null, and cacheFlags defaults to 0 under the FlagsInt marker.
 */
package app.device

data class FcBuiltInFeatures(

    val autoSetLanguage: Boolean = false,
    val autoSetTime: Boolean = true,

    val mediaControl: Boolean = false,
    val telephonyControl: Boolean = false,
    val musicControl: Boolean = false,

    val gpsHotStartProvider: RecordSource? = null,

    val sensorGameApiKey: String? = null,

    val aliAgent: Boolean = false,

    @param:FlagsInt
    val cacheFlags: Int = 0
) {

    @Retention(AnnotationRetention.BINARY)
    annotation class FlagsInt
}
