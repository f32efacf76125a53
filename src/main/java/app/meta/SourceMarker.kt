/*
 * Module-internal annotation kept only in source and declared with no allowed targets.
 */
package app.meta

@Retention(value = AnnotationRetention.SOURCE)
@Target(allowedTargets = [])
internal annotation class SourceMarker
