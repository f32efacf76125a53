/*
 * Module-internal class annotation stored in compiled binaries but not visible to runtime
 * reflection.
 */
package app.meta

@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS])
internal annotation class TypeMarker
