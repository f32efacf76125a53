/*
 * Repeatable class annotation kept only in source and dropped by the compiler.
 */
package core.annotations

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Label
