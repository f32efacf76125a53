/*
 * Function-only annotation kept in binaries, carrying ApiMarker and CallableMarker.
 */
package core

import meta.CallableMarker

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@ApiMarker
@CallableMarker
annotation class MethodMarker
