/*
 * Module-internal annotation for type usages, stored in compiled binaries but hidden from
 * reflection.
 */
package app.meta

@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.TYPE])
internal annotation class TypeUseMarker
