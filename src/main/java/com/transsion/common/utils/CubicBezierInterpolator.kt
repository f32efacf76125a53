package com.transsion.common.utils

import android.view.animation.PathInterpolator

/**
 * Cubic Bezier easing from (0,0) to (1,1) with the control points (x1,y1) and (x2,y2).
 */
class CubicBezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) :
    PathInterpolator(x1, y1, x2, y2)
