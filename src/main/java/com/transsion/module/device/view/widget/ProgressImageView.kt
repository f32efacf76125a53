/*
 * Shows an image inside a FrameLayout that inflates an ImageView and a loading spinner, and loads
 * it through Glide from a resource id or a URL. Loads sent to the shared LoadingTarget show the
 * spinner while Glide works, then hide it and set the drawable themselves. Loads sent straight
 * into the ImageView hide the spinner first and may add a placeholder and a circle or
 * rounded-corner crop. Every loader checks for a destroyed Activity before calling Glide.with, and
 * URLs ending in ".webp" get a FitCenter transform that also covers animated WebP frames.
 */
package com.transsion.module.device.view.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.transition.Transition
import com.caltenex.c0.CommonHelpers
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.widgetslib.view.OSLoadingView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget

/**
 * 图片加载期间显示进度条的图片View
 */
class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    private var mProgress: OSLoadingView? = null
    private var mImagerView: ImageView? = null
    /**
     * One target serves every spinner-backed load, so a new load into it replaces the request
     * Glide last started on that same target.
     */
    private val mLoadingTarget = LoadingTarget()


    /**
     * Inflating with this as the root attaches the layout's children here, so both views can be
     * found right after and exist before any load method runs.
     */
    init {
        View.inflate(context, R.layout.device_layout_progress_image, this)
        mImagerView = findViewById(R.id.device_loading_image)
        mProgress = findViewById(R.id.device_loading_progress)
    }


    /**
     * 从本地加载图片
     */
    fun loadImageFromLocal(resId: Int) {
        // The load is posted to the view's queue, and the destroyed check runs inside it because
        // the Activity can be destroyed between the call and the run.
        mImagerView?.let { imageView ->
            imageView.post {
                // Glide.with refuses a destroyed Activity, so the load is dropped instead.
                if (imageView.context is Activity && (imageView.context as Activity).isDestroyed) {
                    return@post
                }
                // Any exception while building or starting the request is logged, not thrown.
                try {
                    val request = Glide.with(imageView).load(resId)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))

                    request.into(mLoadingTarget)
                } catch (e: Exception) {
                    LogUtil.logError("LoadingImageView, error: $e")
                }
            }
        }
    }

    /**
     * 从远程加载图片
     */
    fun loadImageFromRemote(imageUrl: String) {
        // Unlike the local variant, this runs at once on the caller's thread, and the destroyed
        // check applies only when the view's context is itself an Activity.
        mImagerView?.let { imageView ->
            if (imageView.context is Activity && (imageView.context as Activity).isDestroyed) {
                return
            }
            val builder =
                Glide.with(imageView).load(imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            setWebpTransform(imageUrl, builder)
            builder.into(mLoadingTarget)
        }

    }


    /**
     * The spinner is hidden up front because this load goes straight into the ImageView, so
     * LoadingTarget never shows or hides it.
     */
    fun loadImageFromLocal(resId: Int, isCircle: Boolean, radius: Int) {
        mProgress?.visibility = GONE
        mImagerView?.let { imageView ->
            imageView.post {
                // Only an Activity context loads here; with any other context the posted block
                // does nothing.
                if (imageView.context is Activity) {
                    if ((imageView.context as Activity).isDestroyed) {
                        return@post
                    }
                    val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    // Example: isCircle false and radius 8 pass toPixels(8) to RoundedCorners;
                    // isCircle true ignores radius.
                    val transform = if (isCircle) {
                        CircleCrop()
                    } else {
                        RoundedCorners(CommonHelpers.toPixels(radius))
                    }
                    options.transform(transform)

                    val request =
                        Glide.with(imageView).load(resId as Int)
                            .apply(options)
                    request.into(imageView)
                }
            }
        }
    }

    fun loadImageFromRemote(imageUrl: String, placeholder: Int) {
        mProgress?.visibility = GONE
        mImagerView?.let { imageView ->
            val context = if (imageView.context is Activity) {
                imageView.context
            } else {
                if (imageView.context is ContextThemeWrapper) {
                    (imageView.context as ContextThemeWrapper).baseContext
                } else {
                    imageView.context
                }
            }
            // With no Activity found after unwrapping, nothing is loaded; otherwise the
            // placeholder shows while Glide loads.
            if (context is Activity && !context.isDestroyed) {
                val builder =
                    Glide.with(imageView).load(imageUrl)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).placeholder(placeholder))
                setWebpTransform(imageUrl, builder)
                builder.into(imageView)
            }
        }
    }


    fun loadImageFromRemote(
        imageUrl: String,
        placeholder: Int = 0,
        isCircle: Boolean,
        radius: Int,
    ) {
        // A positive placeholder id means Glide draws the placeholder in the ImageView, so the
        // spinner is not needed; with the default 0 the spinner stays in use.
        if (placeholder > 0) {
            mProgress?.visibility = GONE
        }
        mImagerView?.let { imageView ->
            imageView.post {
                imageView?.let {
                    val context = if (imageView.context is Activity) {
                        imageView.context
                    } else {
                        if (imageView.context is ContextThemeWrapper) {
                            (imageView.context as ContextThemeWrapper).baseContext
                        } else {
                            imageView.context
                        }
                    }
                    if (context is Activity) {
                        if ((context).isDestroyed) {
                            return@post
                        }
                        val request =
                            Glide.with(imageView).load(imageUrl)
                                .apply(getTransform(placeholder, imageUrl, isCircle, radius))

                        // Example: placeholder 0 sends the request to LoadingTarget, which shows
                        // the spinner on start, while a positive id loads directly into the
                        // ImageView.
                        if (placeholder > 0) {
                            request?.into(imageView)
                        } else {
                            request?.into(mLoadingTarget)
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on URLs ending exactly in ".webp"; optionalTransform applies FitCenter to static
     * bitmaps and, through WebpDrawableTransformation, to animated WebP frames, and is skipped for
     * resource types it cannot handle.
     */
    @Keep
    private fun setWebpTransform(
        imageUrl: String,
        builder: RequestBuilder<Drawable>,
    ) {
        if (imageUrl.endsWith(".webp")) {
            val bitmapTransform = FitCenter()
            builder.optionalTransform(bitmapTransform)
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(bitmapTransform)
                )
        }
    }

    /**
     * Combines caching of all data, the placeholder, a FitCenter for animated WebP URLs and either
     * a circle crop or corners rounded by toPixels(radius).
     */
    private fun getTransform(
        placeholder: Int,
        imageUrl: String,
        isCircle: Boolean,
        radius: Int,
    ): RequestOptions {
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).placeholder(placeholder)
        if (imageUrl.endsWith(".webp")) {
            val webpTransform = FitCenter()
            options.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(webpTransform))
        }
        val transform = if (isCircle) {
            CircleCrop()
        } else {
            RoundedCorners(CommonHelpers.toPixels(radius))
        }
        options.transform(transform)
        return options
    }

    /**
     * Returning false from both callbacks leaves Glide to deliver the resource or error to the
     * target as usual.
     */
    inner class GlideListener : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            // The exception may be null, in which case nothing is printed.
            e?.printStackTrace()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            mProgress?.visibility = GONE
            return false
        }
    }

    /**
     * This target shows the spinner on start, then hides it and sets the drawable on success. A
     * failure also hides the spinner.
     */
    inner class LoadingTarget : CustomTarget<Drawable>() {

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            mProgress?.visibility = VISIBLE
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            mProgress?.visibility = GONE
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?,
        ) {
            mProgress?.visibility = GONE
            // CustomTarget is not tied to the ImageView, so the drawable is set by hand; the
            // transition is ignored, so no animation is played.
            mImagerView?.setImageDrawable(resource)
        }

        /**
         * Replaces the drawable in the ImageView with the placeholder once the request is cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // A null placeholder leaves the ImageView empty.
            mImagerView?.setImageDrawable(placeholder)
        }
    }
}
