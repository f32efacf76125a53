/*
 * Opt-in marker: using annotated classes, functions or fields without opting in fails compilation.
 */
package app.opt.annotations

import app.annotation.MarkerMeta
import app.melritec.model.ModelMarker

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@MarkerMeta
@ModelMarker
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR
)
annotation class OptInMarker(

)
