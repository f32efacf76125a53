// Stands in for a shrunk name of the OS widget library's ease interpolator (see
// interpolator.EaseInterpolator), which the search bar's animations use.
package eu

import interpolator.EaseInterpolator

class ActivityResultListener(x1: Float, x2: Float) : EaseInterpolator(x1, x2)
