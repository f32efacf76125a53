/*
 * Declares a FrameLayout's card styling: a background drawable plus properties for alpha,
 * elevation, fill, shape, shadow, stroke and corner size. None holds state here: the drawable
 * getter returns null, and each other getter and setter, and setCardCornerSize, throws
 * NullPointerException, so any read or write through this class fails.
 */
package com.cydetro.android.scaffold.ui.widget

import android.content.res.ColorStateList
import android.widget.FrameLayout

import dd.ShapeAppearance
import dd.ShapeDrawable

open class SimpleCardWidget protected constructor() : FrameLayout(null) {
    /**
     * Inner, so each instance keeps a reference to its enclosing widget.
     */
    inner class CardBackgroundDrawable : ShapeDrawable()

    /**
     * Always null in this code, so callers must handle a missing drawable.
     */
    val cardBackgroundDrawable: CardBackgroundDrawable?
        get() = null
    var cardAlpha: Int
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }
    var cardElevation: Float
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }
    var cardFillColor: ColorStateList?
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }
    var cardShapeAppearanceModel: ShapeAppearance
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }
    var cardShadowColor: Int
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }
    var cardStrokeColor: ColorStateList?
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }
    var cardStrokeWidth: Float
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }
    fun setCardCornerSize(size: Float) {
        throw NullPointerException()
    }
}
