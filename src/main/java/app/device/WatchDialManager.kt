/*
 * Declares only nested annotations, each marked with ModelMarker. BINARY retention keeps them in
 * class files but hides them from runtime reflection. Implementers such as DeviceFeatures
 * therefore have no members to provide.
 */
package app.device

import app.melritec.model.ModelMarker

interface WatchDialManager {

    @ModelMarker
    @Retention(AnnotationRetention.BINARY)
    annotation class ConnectorMarker

    @ModelMarker
    @Retention(AnnotationRetention.BINARY)
    annotation class ConfigMarker

    @ModelMarker
    @Retention(AnnotationRetention.BINARY)
    annotation class DataMarker

    @ModelMarker
    @Retention(AnnotationRetention.BINARY)
    annotation class StateMarker

    @ModelMarker
    @Retention(AnnotationRetention.BINARY)
    annotation class ProfileMarker

}
