/*
 * Describes a dial's shape as a kind code (rectangle or circle), a width, a height and a corner
 * value, and carries it between Android components as a Parcelable. The parcel constructor reads
 * the four ints in the same order that writeToParcel writes them, so the two must be changed
 * together. The companion object builds instances: createCircle makes equal-sided circles, and
 * fromPreset maps a preset number to fixed dimensions and then fills in corners, the only mutable
 * field, for non-square rectangles.
 */
package com.pritezo.melritec.sdk.v2.model.settings.dial

import android.os.Parcel
import android.os.Parcelable

data class FcShape(
    val shape: Int,
    val width: Int,
    val height: Int,
    var corners: Int
) : Parcelable {
    /**
     * Reads shape, width, height and corners in exactly the order writeToParcel writes them;
     * reordering either side silently swaps values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shape)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(corners)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any shape code other than 0 or 1 makes both this and isShapeRectangle false.
     */
    val isShapeCircle: Boolean
        get() = shape == SHAPE_CIRCLE

    val isShapeRectangle: Boolean
        get() = shape == SHAPE_RECTANGLE

    companion object {
        const val SHAPE_RECTANGLE = 0
        const val SHAPE_CIRCLE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<FcShape> = object : Parcelable.Creator<FcShape> {
            override fun createFromParcel(parcel: Parcel): FcShape {
                return FcShape(parcel)
            }

            override fun newArray(size: Int): Array<FcShape?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Width and height both take size and corners stays 0, so createCircle(240) gives a 240 by
         * 240 circle.
         */
        fun createCircle(size: Int): FcShape {
            return FcShape(SHAPE_CIRCLE, size, size, 0)
        }

        /**
         * Returns the shape of a preset dial type, or null if the type is unknown.
         * Non-square rectangles get rounded corners.
         */
        fun fromPreset(preset: Int): FcShape? {
            // Only presets 0 through 32 have a size; any other value falls to null and is returned
            // unchanged.
            val shape = when (preset) {
                0 -> FcShape(SHAPE_RECTANGLE, 240, 240, 0)
                1 -> createCircle(240)
                2 -> FcShape(SHAPE_RECTANGLE, 320, 320, 0)
                3 -> createCircle(360)
                4 -> FcShape(SHAPE_RECTANGLE, 320, 385, 0)
                5 -> FcShape(SHAPE_RECTANGLE, 320, 360, 0)
                6 -> FcShape(SHAPE_RECTANGLE, 240, 284, 0)
                7 -> FcShape(SHAPE_RECTANGLE, 240, 280, 0)
                8 -> FcShape(SHAPE_RECTANGLE, 348, 442, 0)
                9 -> FcShape(SHAPE_RECTANGLE, 280, 240, 0)
                10 -> FcShape(SHAPE_RECTANGLE, 200, 320, 0)
                11 -> FcShape(SHAPE_RECTANGLE, 368, 448, 0)
                12 -> FcShape(SHAPE_RECTANGLE, 320, 390, 0)
                13 -> FcShape(SHAPE_RECTANGLE, 172, 320, 0)
                14 -> createCircle(454)
                15 -> FcShape(SHAPE_RECTANGLE, 128, 220, 0)
                16 -> FcShape(SHAPE_RECTANGLE, 160, 80, 0)
                17 -> FcShape(SHAPE_RECTANGLE, 128, 128, 0)
                18 -> FcShape(SHAPE_RECTANGLE, 167, 320, 0)
                19 -> FcShape(SHAPE_RECTANGLE, 80, 160, 0)
                20 -> FcShape(SHAPE_RECTANGLE, 320, 380, 0)
                21 -> FcShape(SHAPE_RECTANGLE, 240, 286, 0)
                22 -> createCircle(466)
                23 -> FcShape(SHAPE_RECTANGLE, 240, 296, 0)
                24 -> FcShape(SHAPE_RECTANGLE, 410, 502, 0)
                25 -> createCircle(416)
                26 -> FcShape(SHAPE_RECTANGLE, 240, 288, 0)
                27 -> createCircle(340)
                28 -> FcShape(SHAPE_RECTANGLE, 228, 460, 0)
                29 -> createCircle(390)
                30 -> FcShape(SHAPE_RECTANGLE, 390, 450, 0)
                31 -> FcShape(SHAPE_RECTANGLE, 286, 240, 0)
                32 -> FcShape(SHAPE_RECTANGLE, 192, 490, 0)
                else -> null
            }
            // The ?. comparison is false for null, so an unknown preset skips the corner step, and
            // circles never get corners.
            if (shape?.isShapeRectangle == true) {
                // Square rectangles such as preset 0 (240 by 240) keep corners 0, while preset 4
                // (320 by 385) gets 0x30.
                if (shape.width != shape.height) {
                    shape.corners = when (preset) {
                        // Preset 13 (172 by 320) is the one non-square rectangle given 0x12
                        // instead of 0x30.
                        13 -> 0x12
                        else -> 0x30
                    }
                }
            }
            return shape
        }
    }
}
