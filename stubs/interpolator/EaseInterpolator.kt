// Stands in for the OS widget library's ease interpolator, which is not served: the cubic curve
// from (0, 0) to (1, 1) with control points (x1, 0) and (x2, 1), through Android's PathInterpolator.
package interpolator

import android.view.animation.PathInterpolator

open class EaseInterpolator(x1: Float, x2: Float) : PathInterpolator(x1, 0f, x2, 1f)
