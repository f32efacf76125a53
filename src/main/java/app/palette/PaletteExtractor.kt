/*
 * Turns a bitmap into an indexed image plus a colour table. A downscaled copy is quantized into
 * swatches, and the most populous swatch becomes the dominant one. Each of six vibrant and muted
 * targets then picks its best-scoring swatch, and exclusive targets claim their colour so that
 * later targets skip it. Finally, every pixel of the full-size input is mapped to its nearest
 * table colour. The input bitmap must stay unrecycled for the whole call, because it is read
 * twice.
 */
package app.palette

import android.graphics.Bitmap
import android.graphics.Color
import android.util.SparseBooleanArray
import androidx.collection.ArrayMap
import androidx.core.graphics.scale
import app.palette.color.ColorQuantizer
import app.palette.color.Palette
import app.palette.color.PaletteTarget
import java.util.Collections
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt

object PaletteExtractor {
    @JvmStatic
    fun extractPalette(bitmap: Bitmap): PaletteResult {
        // This is the pixel-area cap for the copy that gets quantized; a larger bitmap is scaled
        // down to roughly this area.
        val resizeArea = 12544
        val filters: MutableList<Palette.Filter> = ArrayList<Palette.Filter>()
        val additionalColors: MutableList<PaletteTarget> = ArrayList<PaletteTarget>()
        val q = 256

        require(!bitmap.isRecycled) { "Bitmap is not valid" }

        filters.add(Palette.DEFAULT_FILTER)


        additionalColors.add(PaletteTarget.LIGHT_VIBRANT)
        additionalColors.add(PaletteTarget.VIBRANT)
        additionalColors.add(PaletteTarget.DARK_VIBRANT)
        additionalColors.add(PaletteTarget.LIGHT_MUTED)
        additionalColors.add(PaletteTarget.MUTED)
        additionalColors.add(
            PaletteTarget.DARK_MUTED,
        )
        // Because the list is emptied here, the quantizer below receives null instead of a filter
        // array.
        filters.clear()

        // Scale the bitmap down so that its area is at most resizeArea pixels
        val area = bitmap.width * bitmap.height
        // For a 1000x500 bitmap, the area is 500000 and the ratio is sqrt(12544/500000) ≈ 0.1584,
        // which gives 159x80 after ceil. Rounding up can push the area slightly past the cap. The
        // value -1 means that no scaling happens.
        val scaleRatio: Double = if (area > resizeArea) {
            sqrt(resizeArea.toDouble() / area)
        } else {
            -1.0
        }


        val image =
            if (scaleRatio <= 0) bitmap else bitmap.scale(
                ceil(bitmap.width * scaleRatio).toInt(),
                ceil(bitmap.height * scaleRatio).toInt(),
                false,
            )

        // Now let's get the pixel data from the bitmap
        val width = image.width
        val height = image.height
        val pixels = IntArray(width * height)
        image.getPixels(pixels, 0, width, 0, 0, width, height)

        // Generate a quantizer from the Bitmap
        val quantizer: ColorQuantizer = ColorQuantizer(
            pixels, q, if (filters.isEmpty()) null else filters.toTypedArray(),
        )

        // The pixels are already copied into the array, so only a scaled copy is released. The
        // input is read again further down to build the index map.
        if (image !== bitmap) {
            // If we didn't resize the bitmap, we don't want to
            // recycle the input bitmap!
            image.recycle()
        }

        // Now let's get the swatches from the quantizer
        val swatches: MutableList<Palette.Swatch> = quantizer.swatches

        val usedColors = SparseBooleanArray()

        val selectedSwatches: MutableMap<PaletteTarget, Palette.Swatch?> = ArrayMap()

        var mDominantSwatch: Palette.Swatch? = null

        // Find the swatch with the largest population
        var maxPopulation = Int.MIN_VALUE
        // The strict greater-than keeps the first swatch on ties. With no swatches, the dominant
        // swatch stays null.
        for (swatch in swatches) {
            if (swatch.population > maxPopulation) {
                mDominantSwatch = swatch
                maxPopulation = swatch.population
            }
        }

        // Pick the best scoring swatch for each target
        for (target in additionalColors) {
            // Normalize the positive weights so that they add up to 1
            val weights = target.weights
            var weightSum = 0f
            for (weight in weights) {
                if (weight > 0f) {
                    weightSum += weight
                }
            }
            if (weightSum != 0f) {
                for (i in weights.indices) {
                    val weight = weights[i]
                    if (weight > 0f) {
                        weights[i] = weight / weightSum
                    }
                }
            }

            var max = 0f
            var maxSwatch: Palette.Swatch? = null

            for (swatch in swatches) {
                val hsl = swatch.hsl
                val saturationTargets = target.saturationTargets
                val lightnessTargets = target.lightnessTargets
                // Only swatches inside the target's ranges whose color is still unused are scored
                val shouldBeScored = hsl[1] >= saturationTargets[0] && hsl[1] <= saturationTargets[2] &&
                    hsl[2] >= lightnessTargets[0] && hsl[2] <= lightnessTargets[2] &&
                    !usedColors.get(swatch.rgb)
                if (shouldBeScored) {
                    val swatchHsl = swatch.hsl
                    // This falls back to 1 so the population ratio never divides by zero.
                    val dominantPopulation = mDominantSwatch?.population ?: 1
                    val targetWeights = target.weights
                    val saturationWeight = targetWeights[0]
                    // A saturation of 0.8 against an ideal of 1.0 with weight 0.25 scores (1 -
                    // 0.2) × 0.25 = 0.2.
                    val saturationScore = if (saturationWeight > 0f) {
                        (1f - abs(swatchHsl[1] - saturationTargets[1])) * saturationWeight
                    } else {
                        0f
                    }
                    val lightnessWeight = targetWeights[1]
                    val lightnessScore = if (lightnessWeight > 0f) {
                        (1f - abs(swatchHsl[2] - lightnessTargets[1])) * lightnessWeight
                    } else {
                        0f
                    }
                    val populationWeight = targetWeights[2]
                    val value = saturationScore + lightnessScore + if (populationWeight > 0f) {
                        // A swatch of 50 pixels against a dominant swatch of 200, with weight
                        // 0.25, adds 0.0625.
                        swatch.population.toFloat() / dominantPopulation * populationWeight
                    } else {
                        0f
                    }

                    // The first eligible swatch is always taken, even at a score of zero or less.
                    // Later ties keep the earlier swatch.
                    if (maxSwatch == null || value > max) {
                        max = value
                        maxSwatch = swatch
                    }
                }
            }

            // Marking the colour as used here is why the order of the targets list matters, since
            // earlier targets claim swatches first.
            if (maxSwatch != null && target.isExclusive) {
                // If we have a swatch, and the target is exclusive, add the color to the
                // used list
                usedColors.append(maxSwatch.rgb, true)
            }
            selectedSwatches[target] = maxSwatch
        }
        usedColors.clear()

        // The color table holds at least 16 entries; missing swatches become 0
        val colorCount = Collections.unmodifiableList(swatches).size.coerceAtLeast(16)
        val resultColors = IntArray(colorCount) { index ->
            Collections.unmodifiableList(swatches).getOrNull(index)?.rgb ?: 0
        }

        // Map every pixel of the original bitmap to the index of its nearest table color
        val pixelCount = bitmap.width * bitmap.height
        val originalPixels = IntArray(pixelCount)
        bitmap.getPixels(originalPixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val indexBs = ByteArray(pixelCount)
        for (j in 0 until pixelCount) {
            var minDistance = Int.MAX_VALUE
            var closestIndex = 0
            for (k in 0 until colorCount) {
                val pixel = originalPixels[j]
                val color = resultColors[k]
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)
                val colorRed = Color.red(color)
                val colorGreen = Color.green(color)
                val colorBlue = Color.blue(color)
                val dr = red - colorRed
                val dg = green - colorGreen
                val db = blue - colorBlue
                // This is the squared RGB distance, with alpha ignored. Pixel (10,20,30) against
                // table colour 0 gives 100 + 400 + 900 = 1400. Padding entries of 0 can win for
                // near-black pixels, and the strict less-than favours the lower index on ties.
                val distance = db * db + (dg * dg + dr * dr)
                if (distance < minDistance) {
                    closestIndex = k
                    minDistance = distance
                }
            }
            // toByte keeps the low 8 bits, so index 200 is stored as -56, and masking with 0xFF
            // recovers it.
            indexBs[j] = closestIndex.toByte()
        }

        return PaletteResult(indexBs, resultColors)
    }


}
