/*
 * Annotation for functions and value parameters, binary retention, ApiMarker and CallableMarker.
 */
package core

import meta.CallableMarker

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@ApiMarker
@CallableMarker
annotation class MethodParamMarker
