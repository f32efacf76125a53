/*
 * Data-binding adapters for views: a colored rounded background, a number joined to a suffix such
 * as "%" with separate text styles, and an avatar image. The background adapter hands off to a
 * posted DeferredTask when the view has no size yet. The text adapter builds one
 * SpannableStringBuilder, styles the number and the suffix, and puts a FixedWidthSpan between them
 * as a gap. The avatar adapter either loads the URL with Glide or reads the stored gender in a
 * coroutine and sets the image back on the main thread.
 */
package com.transsion.common.view.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.R
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.utils.SystemUtil
import com.transsion.common.utils.LocaleDateFormat

import java.util.Locale

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BindAdapter {

    /**
     * Without explicit radii the background becomes a pill using half the view height;
     * if the view is not laid out yet, this is deferred until it is.
     */
    @Suppress("UNUSED")
    @BindingAdapter(value = ["background_radius", "background_bottom_radius", "background_color"], requireAll = false)
    @JvmStatic
    fun setRoundedBackground(
        img: View,
        topRadius: Float,
        bottomRadius: Float,
        color: Int
    ) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(color)
        if (topRadius > 0 || bottomRadius > 0) {
            // The array holds x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so a top radius of 8 with a bottom radius of 0 rounds only the
            // top edge.
            gradientDrawable.cornerRadii = floatArrayOf(
                topRadius, topRadius,
                topRadius, topRadius,
                bottomRadius, bottomRadius,
                bottomRadius, bottomRadius
            )
            img.background = gradientDrawable
        } else {
            // A width or height of 0 means the view has no measured size yet, so half the height
            // would give a radius of 0.
            if (img.width != 0 && img.height != 0) {
                gradientDrawable.cornerRadius = img.height / 2f
                img.background = gradientDrawable
            } else {
                // Type 0 selects the branch that reads the height when the task runs later on the
                // UI thread.
                val runnable = DeferredTask(0, gradientDrawable, img)
                img.post(runnable)
            }
        }
    }

    /**
     * 设置 TextSpan 大小
     */
    @BindingAdapter(
        value = [
            "text_prefix", "text_suffix",
            "numberSpan", "suffixSpan", "horizontal_padding"
        ],
        requireAll = false
    )
    @JvmStatic
    fun setSuffixedText(
        view: TextView, prefix: String?, suffix: String?,
        numberSpan: Int, suffixSpan: Int, horizontal_padding: Int
    ) {
        // A null prefix becomes a single space, so the index math below still has a non-empty
        // prefix.
        val prefixText = prefix ?: " "
        val sizeSpanned: SpannableStringBuilder
        if (TextUtils.isEmpty(suffix)) {
            sizeSpanned = SpannableStringBuilder(prefixText)
        } else {
            val sb = StringBuilder()
            // For Turkish or Arabic with a "%" suffix, the sign goes first, so "50" becomes "% 50"
            // instead of "50 %".
            if ((SystemUtil.isLanguage("tr") || Locale.getDefault().language.toString() == "ar") && suffix == "%") {
                sb.append(suffix).append(" ").append(prefixText)
            } else {
                sb.append(prefixText).append(" ").append(suffix)
            }
            sizeSpanned = SpannableStringBuilder(sb.toString())
        }
        // In reversed order the number sits after the suffix and one space: for "% 50" the suffix
        // length is 1, so the number span covers 2 to 4.
        val isReversSpan = LocaleDateFormat.isPercentLocale(suffix)
        val firstIndex = if (isReversSpan) suffix?.length?.plus(1) else 0
        // firstIndex is null only in reversed order with a null suffix, and then no number style
        // is applied.
        if (firstIndex != null) {
            sizeSpanned.setSpan(
                TextAppearanceSpan(view.context, numberSpan),
                firstIndex,
                if (isReversSpan) sizeSpanned.length else prefixText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (!TextUtils.isEmpty(suffix)) {
            // Converts dp to pixels and rounds to nearest, for example 3 dp at density 1.5 gives
            // 4.5 + 0.5 = 5 px.
            val m = ((horizontal_padding * view.context.resources.displayMetrics.density) + 0.5f).toInt()
            // A zero-length span at the end of the prefix; in normal order this is just after the
            // number and before the space.
            sizeSpanned.setSpan(
                FixedWidthSpan(m),
                prefixText.length,
                prefixText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // In normal order the suffix style skips the space: for "50 %" it covers 3 to 4; in
            // reversed order it covers 0 to the suffix length.
            val secondIndex = if (isReversSpan) {
                suffix?.length
            } else sizeSpanned.length
            if (secondIndex != null) {
                sizeSpanned.setSpan(
                    TextAppearanceSpan(view.context, suffixSpan),
                    if (isReversSpan) 0 else prefixText.length + 1,
                    secondIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        view.text = sizeSpanned
    }

    @BindingAdapter(
        value = ["avatar_URL"],
        requireAll = false
    )
    @JvmStatic
    fun loadAvatar(
        view: ImageView, imageUrl: String
    ) {
        if (PalmIDUtil.isLoggedIn()) {
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(view).load(imageUrl).apply(
                    RequestOptions.bitmapTransform(CircleCrop())
                ).placeholder(R.mipmap.ic_avator_default)
                    .error(R.mipmap.ic_avator_default)
                    .into(view)
            } else {
                view.setImageResource(R.mipmap.ic_avator_default)
            }
        } else {
            // Not signed in: pick a default avatar from the stored gender
            GlobalScope.launch {
                // This runs on GlobalScope's default dispatcher, reading the stored "key_gender"
                // value with 0 passed as the default.
                val gender = DataStoreUtil.output(view.context, "key_gender", 0)
                val defautAvatar = when (gender) {
                    0 -> R.mipmap.default_avatar_neutral
                    1 -> R.mipmap.default_avatar_male
                    2 -> R.mipmap.default_avatar_female
                    else -> 0
                }
                // The view must be changed on the main thread, so the result is switched back
                // there.
                withContext(Dispatchers.Main) {
                    view.setImageResource(defautAvatar)
                }
            }
        }
    }

    /** Empty span that only reserves a fixed horizontal width. */
    internal class FixedWidthSpan(@JvmField val width: Int) : ReplacementSpan() {
        /**
         * Layout reserves exactly this many pixels, whatever the covered text is.
         */
        override fun getSize(
            paint: Paint, text: CharSequence?,
            start: Int, end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            return width
        }

        /**
         * The body is empty, so the reserved space stays blank.
         */
        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int,
            end: Int, x: Float, top: Int, y: Int,
            bottom: Int, paint: Paint
        ) {
        }
    }
}
