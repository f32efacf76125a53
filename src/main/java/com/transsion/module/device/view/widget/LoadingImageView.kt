/*
 * A FrameLayout that inflates an image view plus a placeholder ("progress") image view, then loads
 * pictures with Glide from resources, URLs, bitmaps or file paths. Each loader either hands the
 * request straight to the image view, so Glide shows its own placeholder, or to the shared
 * LoadingTarget, which clears the image and shows the progress view when loading starts and hides
 * it once the drawable arrives. Several loaders post their work to the view's queue and skip it
 * when the host activity is already destroyed. resetDefaultState and setProgressCircle set the
 * progress view's visibility and shape between loads.
 */
package com.transsion.module.device.view.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.transition.Transition
import com.caltenex.c0.CommonHelpers
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target

/**
 * @description: load images, maybe local image/remote image
 */
class LoadingImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives every loaded image; null only if the inflated layout lacks the id.
     */
    private var mImagerView: ImageView? = null
    /**
     * Shown while a target-based load runs; loaders that let Glide draw a placeholder in the image
     * view hide it up front.
     */
    private var mProgress: ImageView? = null
    /**
     * One instance serves every target-based load, so starting a new load into it makes Glide
     * clear the request previously held by this target.
     */
    private val mLoadingTarget = LoadingTarget()

    init {
        // Must run before the lookups below, because findViewById only sees children once the
        // layout is attached to this view.
        inflate(context, R.layout.device_layout_placeholder_image, this)
        mImagerView = findViewById(R.id.device_loading_image)
        mProgress = findViewById(R.id.device_loading_placeholder)
    }

    /**
     * Delivers through mLoadingTarget, so the progress view stays until the resource is ready; it
     * is not hidden in advance here.
     */
    fun loadImageFromLocal(imageRes: Int, type: ScaleType = ScaleType.FIT_XY) {
        mImagerView?.let { imageView ->
            imageView.post {
                // Re-read inside the posted block because the block runs later on the UI thread.
                mImagerView?.let {
                    // Contexts that are not an Activity pass this check and still load.
                    if (it.context is Activity && (it.context as Activity).isDestroyed) {
                        return@post
                    }
                    it.scaleType = type
                    // Any exception while building or starting the request is logged instead of
                    // thrown to the caller.
                    try {
                        val requestBuilder = Glide.with(it)
                            .load(imageRes)
                            .apply(
                                RequestOptions
                                    .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                            )
                        requestBuilder.into(mLoadingTarget)
                    } catch (e: Exception) {
                        LogUtil.logError("LoadingImageView#loadImageFromLocal, error: $e")
                    }
                }
            }
        }
    }

    /**
     * Runs at once on the caller's thread, not posted, and hides the progress view first because
     * the placeholder resource is drawn by Glide in the image view itself.
     */
    fun loadImageFromRemote(
        url: String,
        placeholder: Int,
        type: ScaleType = ScaleType.FIT_XY
    ) {
        mProgress?.isGone = true

        mImagerView?.let {
            it.scaleType = type

            // Activity is itself a ContextThemeWrapper, so it is tested first; only a wrapper
            // around an activity is unwrapped, one level deep, and any other context ends the call
            // below without loading.
            var context = it.context
            if (it.context is Activity) {
                context = it.context
            } else if (it.context is ContextThemeWrapper) {
                context = (it.context as ContextThemeWrapper).baseContext
            }

            if (context !is Activity || context.isDestroyed) return

            try {
                val builder = Glide.with(it)
                    .load(url).apply(
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                            .placeholder(placeholder)
                    )

                // For URLs ending in .webp this adds FitCenter transforms, including one for
                // animated WebpDrawable frames.
                setWebpTransform(url, builder)
                builder.into(it)
            } catch (e: Exception) {
                LogUtil.logError("LoadingImageView#loadImageFromRemote, error: $e")
            }
        }
    }

    /**
     * Hides the progress view immediately and loads into the image view, where isCircle picks
     * CircleCrop and ignores radius, otherwise the radius is converted through
     * CommonHelpers.toPixels for RoundedCorners.
     */
    fun loadImageFromLocal(
        imageRes: Int,
        isCircle: Boolean,
        radius: Int,
        type: ScaleType = ScaleType.FIT_XY
    ) {
        mProgress?.isGone = true
        mImagerView?.let { imageView ->
            imageView.post {
                imageView.let {
                    // only loads while attached to an activity that is still alive
                    if (imageView.context is Activity) {
                        if ((imageView.context as Activity).isDestroyed) {
                            return@post
                        }
                        // A context that is not an Activity reaches no branch here, so nothing
                        // loads and nothing is logged.
                        it.scaleType = type
                        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                            .transform(if (isCircle) CircleCrop() else RoundedCorners(CommonHelpers.toPixels(radius)))
                        val requestBuilder = Glide.with(it).load(imageRes).apply(options)
                        requestBuilder.into(imageView)
                    }
                }
            }
        }
    }

    /**
     * Neither posted nor wrapped in try, so exceptions from Glide reach the caller; delivery
     * through mLoadingTarget keeps the progress view until the image is ready.
     */
    fun loadImageFromRemote(url: String, type: ScaleType = ScaleType.FIT_XY) {
        mImagerView?.let {
            if (it.context is Activity && (it.context as Activity).isDestroyed) {
                return
            }
            it.scaleType = type
            val builder = Glide.with(it).load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            setWebpTransform(url, builder)
            builder.into(mLoadingTarget)
        }
    }

    /**
     * The placeholder value picks the path: for example 5 hides the progress view and lets Glide
     * draw that resource in the image view, while 0 keeps the progress view and routes the result
     * through mLoadingTarget.
     */
    fun loadImageFromRemote(
        url: String,
        placeholder: Int,
        isCircle: Boolean,
        radius: Int,
        type: ScaleType = ScaleType.FIT_XY
    ) {
        if (placeholder > 0) mProgress?.isGone = true
        mImagerView?.let { imageView ->
            imageView.post {
                imageView.let { imageView ->
                    var context = imageView.context
                    if (imageView.context is Activity) {
                        context = imageView.context
                    } else if (imageView.context is ContextThemeWrapper) {
                        context = (imageView.context as ContextThemeWrapper).baseContext
                    }
                    // Set before the activity check, so the scale type changes even when the load
                    // is skipped.
                    imageView.scaleType = type
                    if (context !is Activity || context.isDestroyed) return@post
                    // Gives this network request a 30000 ms timeout.
                    val builder = Glide.with(imageView).load(url).set(HttpGlideUrlLoader.TIMEOUT, 30000).apply(
                        getTransform(
                            placeholder,
                            url,
                            isCircle,
                            radius
                        )
                    )
                    if (placeholder > 0) {
                        builder.into(imageView)
                    } else {
                        builder.into(mLoadingTarget)
                    }
                }
            }
        }
    }

    /**
     * Builds the options for the five-argument remote loader: full disk caching, the placeholder,
     * a FitCenter optional transform for animated WebP drawables when the URL ends in .webp, and
     * finally circle or rounded-corner cropping.
     */
    private fun getTransform(
        placeholder: Int,
        url: String,
        isCircle: Boolean,
        radius: Int
    ): RequestOptions {
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            .placeholder(placeholder)

        if (url.endsWith(".webp")) {
            val frameResource = FitCenter()
            options.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(frameResource))
        }

        return options.transform(if (isCircle) CircleCrop() else RoundedCorners(CommonHelpers.toPixels(radius)))
    }

    /**
     * Hides the progress view, then loads the bitmap into the image view with a shape-matching
     * placeholder and circle or rounded-corner cropping.
     */
    fun loadImageFromBitmap(
        bitmap: Bitmap?,
        isCircle: Boolean,
        radius: Int,
        type: ScaleType = ScaleType.FIT_XY
    ) {
        mProgress?.isGone = true
        mImagerView?.let { imageView ->
            imageView.post {
                imageView.let {
                    // only loads while attached to an activity that is still alive
                    if (imageView.context is Activity) {
                        if ((imageView.context as Activity).isDestroyed) {
                            return@post
                        }

                        it.scaleType = type
                        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                            .placeholder(if (isCircle) R.drawable.device_dial_placeholder_circle else R.drawable.device_dial_placeholder)
                            .transform(if (isCircle) CircleCrop() else RoundedCorners(CommonHelpers.toPixels(radius)))

                        // Checked when the posted block runs, so a bitmap recycled after the call
                        // but before the block executes is still logged and skipped.
                        if (bitmap == null || bitmap.isRecycled) {
                            LogUtil.logError("LoadingImageView#loadImageFromBitmap, bitmap is null or is recycled, bitmap: $bitmap")
                            return@post
                        }
                        Glide.with(it).asBitmap().load(bitmap)
                            .apply(options).into(imageView)
                    }
                }
            }
        }
    }

    /**
     * @param path path of the image to load
     * @param isCircle the image is circle or not
     * @param radius image corner radius
     * @param isUseCache use cache or not
     */
    fun loadImageFromPath(
        path: String,
        isCircle: Boolean,
        radius: Int,
        isUseCache: Boolean = true,
        type: ScaleType = ScaleType.FIT_XY
    ) {
        // With isUseCache false both disk and memory caches are bypassed, so a file rewritten
        // under the same path is decoded again instead of coming from a cache keyed by that path.
        mProgress?.isGone = true
        mImagerView?.let { imageView ->
            imageView.post {
                imageView.let {
                    // Unlike the other posted loaders, a missing activity here is logged as a
                    // warning before returning.
                    if (imageView.context !is Activity) {
                        LogUtil.logWarn("loadImageFromPath, mImagerView does not attach a activity")
                        return@post
                    }

                    if ((imageView.context as Activity).isDestroyed) {
                        return@post
                    }

                    it.scaleType = type
                    val options = RequestOptions.diskCacheStrategyOf(
                        if (isUseCache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE
                    ).skipMemoryCache(!isUseCache)
                        .placeholder(if (isCircle) R.drawable.device_dial_placeholder_circle else R.drawable.device_dial_placeholder)
                        .transform(if (isCircle) CircleCrop() else RoundedCorners(CommonHelpers.toPixels(radius)))
                    val requestBuilder = Glide.with(it)
                        .load(path).apply(options)
                    requestBuilder.into(it)
                }
            }
        }
    }

    /**
     * The suffix test is case-sensitive and exact: "a.webp" matches, while "a.WEBP" or
     * "a.webp?v=2" get no WebP handling.
     */
    private fun setWebpTransform(
        url: String,
        requestBuilder: RequestBuilder<Drawable>
    ) {
        if (url.endsWith(".webp")) {
            val frameResource = FitCenter()
            val webpOptions = requestBuilder.optionalTransform(frameResource)
            webpOptions.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(frameResource))
        }
    }

    /**
     * Shows the progress view and clears the image, but does not cancel a pending request, so an
     * in-flight load can still replace the image afterwards.
     */
    fun resetDefaultState() {
        mProgress?.isVisible = true
        mImagerView?.setImageDrawable(null)
    }

    /**
     * Uses the same two drawables the bitmap and path loaders pass to Glide as placeholders, so
     * both look alike for a given shape.
     */
    fun setProgressCircle(isCircle: Boolean) {
        mProgress?.setImageResource(if (isCircle) R.drawable.device_dial_placeholder_circle else R.drawable.device_dial_placeholder)
    }

    /**
     * Built with no size, so Glide loads into it at the image's original dimensions.
     */
    inner class LoadingTarget : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Progress is hidden before the drawable is set, so the two views never show together
            // once the image is ready.
            mProgress?.isGone = true
            mImagerView?.setImageDrawable(resource)
        }

        /**
         * Logs and removes the released drawable from the image view.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            LogUtil.logDebug("onLoadCleared")
            // Clears the image view's reference because Glide may reuse or release the drawable
            // after this call.
            mImagerView?.setImageDrawable(placeholder)
        }

        /**
         * Nothing beyond the default runs, so after a failure the progress view stays visible and
         * the image stays cleared from onLoadStarted.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            // Every target-based load therefore starts from an empty image with the progress view
            // visible.
            mImagerView?.setImageDrawable(null)
            mProgress?.isVisible = true
        }
    }

    /**
     * Both callbacks return false, so Glide still delivers the result or error to the request's
     * target.
     */
    inner class GlideListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Failures are printed only, and the progress view keeps its state.
            e?.printStackTrace()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Hides the progress view as soon as any resource is ready, before the target receives
            // it.
            mProgress?.isGone = true
            return false
        }

    }
}
