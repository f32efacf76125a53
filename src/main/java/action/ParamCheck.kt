/*
 * Marker annotation for value parameters, kept only in source, not compiled.
 */
package action

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ParamCheck
