/*
 * Pairs an LCD value with a non-null shape; equality compares both fields.
 */
package fc.dial.push

import com.pritezo.melritec.sdk.v2.model.settings.dial.FcShape

data class FcLcdShape(
    val lcd: Int,
    val shape: FcShape,
)
