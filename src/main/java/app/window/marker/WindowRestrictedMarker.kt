/*
 * Interface with no members, restricted by RestrictTo and also annotated with f_2.
 */
package app.window.marker

import androidx.annotation.RestrictTo

@RestrictTo
@androidx.window.core.f_2
interface WindowRestrictedMarker
