/*
 * Static view helpers: mirror an image for right-to-left locales, set an image only when the
 * resource id is positive, add press feedback, and show an avatar. The avatar is either loaded
 * from a URL or chosen from a stored gender value, depending on login state.
 */
package com.transsion.module.sport.view.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.databinding.d_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.view.SpringTouchListener
import com.transsion.module.sport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

object BindAdapter {

    @d_2
    @JvmStatic
    fun setRtlMirror(img: ImageView) {
        //当资源是沉浸式排版 、会自动翻转不用做额外处理
        if (!img.drawable.isAutoMirrored) {
            val layoutDirection =
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            // A scaleX of -1 mirrors the view around its centre, and it is reset to 1 otherwise so
            // a previously mirrored view is restored.
            img.scaleX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
        }
    }


    @d_2
    @JvmStatic
    fun setImageResourceIfValid(drawableResId: Int, img: ImageView) {
        // Ids of zero or below are ignored, and the current image stays as it is.
        if (drawableResId <= 0) {
            return
        }
        img.setImageResource(drawableResId)
    }

    @JvmStatic
    @d_2
    fun setPressAlpha(img: View, type: Int, value: Float) {
        // Type 0 dims the image while it is pressed. Any other type hands the view and value to
        // SpringTouchListener.Attacher, and value is unused for type 0.
        if (type == 0) {
            img.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (!img.isEnabled) {
                        return false
                    }
                    val action = event.action
                    // An ImageView dims its drawable, falling back to its background. Other views
                    // only dim their background.
                    val background: Drawable = if (v is ImageView) {
                        (v.drawable ?: v.background) ?: return false
                    } else {
                        v.background ?: return false
                    }
                    // Down and move events set alpha 51 (20% of 255). Release or cancel restores
                    // 255.
                    background.alpha = if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        255
                    } else {
                        51
                    }
                    // The event is never consumed, so click handling still runs.
                    return false
                }
            })
        } else {
            SpringTouchListener.Attacher.attach(img, value)
        }
    }

    @d_2
    @JvmStatic
    fun setImageUrl(view: ImageView, imageUrl: String?) {
        // A circle-cropped URL image shows the default avatar while loading and on error. A null
        // or empty URL shows that default directly.
        if (PalmIDUtil.isLoggedIn()) {
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(view).load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop())).error(R.mipmap.ic_avator_default).placeholder(
                        R.mipmap.ic_avator_default).into(view)
            } else {
                view.setImageResource(R.mipmap.ic_avator_default)
            }
        } else {
            // The stored key_gender value (default 0) is read off the main thread.
            GlobalScope.launch {
                val gender =
                    DataStoreUtil.output(view.context, "key_gender", 0)
                val resource = when(gender) {
                    0 -> com.transsion.common.R.mipmap.default_avatar_neutral
                    1 -> com.transsion.common.R.mipmap.default_avatar_male
                    2 -> com.transsion.common.R.mipmap.default_avatar_female
                    else -> 0
                }
                // The result is applied on the main thread, where views may be changed.
                withContext(Dispatchers.Main) {
                    view.setImageResource(resource)
                }
            }

        }
    }
}
