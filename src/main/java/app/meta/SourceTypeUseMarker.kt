/*
 * Module-internal annotation for type usages, dropped after compilation since retention is source
 * only.
 */
package app.meta

@Retention(value = AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.TYPE])
internal annotation class SourceTypeUseMarker
