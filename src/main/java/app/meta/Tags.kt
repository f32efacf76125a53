/*
 * Public repeatable class annotation, kept only in source and absent from compiled output.
 */
package app.meta

@Retention(value = AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.CLASS])
@Repeatable()
annotation class Tags
