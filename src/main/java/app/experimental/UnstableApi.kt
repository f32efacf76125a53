package app.experimental

import app.melritec.model.ModelMarker
import app.annotation.RuntimeMarker
import app.core.ApiMarker

/**
 * Marker that callers must explicitly opt in to before using the annotated API.
 */
@RuntimeMarker
@ModelMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ApiMarker
@RequiresOptIn
public annotation class UnstableApi
