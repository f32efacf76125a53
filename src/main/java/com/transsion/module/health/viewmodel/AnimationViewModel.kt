/*
 * Supplies text and state for a goal-celebration screen: callers set the entity, unit and mode
 * fields and publish styled strings through the three SpannableString LiveData fields.
 * buildHighlightedText joins a main string with a subtitle and styles only the main part: 1.5
 * times larger, white, and in the din_medium font when a typeface span exists. That span is built
 * once, when the view model is created, and every call reuses it; below API 28 it is null and the
 * text keeps its default font.
 */
package com.transsion.module.health.viewmodel

import android.app.Application
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.utils.LogUtil
import com.transsion.module.health.R

class AnimationViewModel(application: Application) : AndroidViewModel(application) {
    val titleSpan = MutableLiveData<SpannableString>()
    val subtitleSpan = MutableLiveData<SpannableString>()
    val valueSpan = MutableLiveData<SpannableString>()
    var threeCircleEntity: ThreeCircleEntity? = null
    var unit: String = ""
    /** The goal type the celebration shows ("steps", "calories", "durations" or "all"). */
    var mode: String = ""
    val threeCircleGoalEntity = MutableLiveData<Int>()
    /**
     * The TypefaceSpan(Typeface) constructor needs API 28, so this stays null on older devices or
     * when the font fails to load.
     */
    val typefaceSpan: TypefaceSpan? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ResourcesCompat.getFont(application, R.font.din_medium)
                ?.let { TypefaceSpan(it) }
        } else {
            null
        }

    init {
        // The regular-weight span is built but not kept
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ResourcesCompat.getFont(application, R.font.din_regular)
                ?.let { TypefaceSpan(it) }
        }
    }

    fun buildHighlightedText(main: String, subtitle: String): SpannableString {
        val fullText = "$main$subtitle"
        val spannable = SpannableString(fullText)

        // fullText begins with main, so the range runs from 0 to main.length; for main "8000" and
        // subtitle " steps", the spans cover indices 0 to 4.
        val mainStart = fullText.indexOf(main).coerceAtLeast(0)
        val mainEnd = mainStart + main.length

        spannable.setSpan(
            RelativeSizeSpan(1.5f),
            mainStart,
            mainEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(
                getApplication<Application>().getColor(
                    R.color.white
                )
            ),
            mainStart,
            mainEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        typefaceSpan?.let {
            spannable.setSpan(
                it,
                mainStart,
                mainEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // toString drops the spans, so only the plain joined text is logged.
        LogUtil.logInfo(spannable.toString())
        return spannable
    }

}
