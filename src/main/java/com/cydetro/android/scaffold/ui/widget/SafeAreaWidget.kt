/*
 * A FrameLayout that only stores safe-area settings: an insets type mask, consume and
 * ignore-visibility flags, and an apply mode.
 */
package com.cydetro.android.scaffold.ui.widget

import android.widget.FrameLayout

import xw.ApplyMode

open class SafeAreaWidget protected constructor() : FrameLayout(null) {
    var saInsetsTypeMask: Int = 0
    var saConsumeInsets: Boolean = false
    var saIgnoringVisibility = false
    @ApplyMode
    var saApplyMode: Int = 0
}
