/*
 * Glide transformation that first center-crops the bitmap to the requested size and then rounds
 * its corners by radius pixels, taking bitmaps from the pool for both steps.
 */
package com.transsion.baselib.view

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

@Keep
class RoundedCornerCenterCrop(val radius: Int = 0): BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Cropping first puts the rounded corners on the edges of the final output rather than on
        // the source image.
        return TransformationUtils.roundedCorners(
            pool,
            TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight),
            radius
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
