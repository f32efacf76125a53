/*
 * Fills the sport rings binding with the step, calorie and minute totals against their goals and
 * sets the three ring fractions. Each number is rendered with plain toString when the default
 * locale has an empty language code, otherwise through format2. The step line is built from a
 * string resource and its current-count part is restyled larger, while calories and minutes are
 * split into separate count and goal views. Ring fractions are current over goal, e.g. 5000 steps
 * of a 10000 goal give 0.5; the division is in floating point, so a zero goal yields Infinity or
 * NaN instead of throwing.
 */
package com.transsion.module.health.view.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.utils.format2
import com.transsion.common.utils.getStringByName
import com.transsion.common.utils.isTablet
import com.transsion.module.health.R
import health.databinding.SportRingsBinding
import java.util.Locale

@SuppressLint("SetTextI18n")
fun HealthFragment.updateThreeCircleData(
    totalStep: Int,
    mThreeCircleEntity: ThreeCircleEntity,
    bd: SportRingsBinding,
    totalCalories: Int,
    durationsMinutes: Int

) {
    val isDefaultLanguage = Locale.getDefault().language.isEmpty()
    val currentStepString = if (isDefaultLanguage) {
        totalStep.toString()
    } else {
        format2("", totalStep)
    }
    val stepGoalString = if (isDefaultLanguage) {
        " /" + mThreeCircleEntity.stepGoal
    } else {
        "" + format2("", mThreeCircleEntity.stepGoal)
    }
    val value = currentStepString + stepGoalString
    val stepString = getString(R.string.health_step_num, value)
    val info = SpannableString(stepString)
    // The span covers the first occurrence of the current count in the formatted string, so it
    // relies on that text appearing there unchanged.
    val start = info.indexOf(currentStepString)
    val end = start + currentStepString.length
    // Landscape tablets get the 66 text style for the count; every other case uses the 54 style.
    val style =
        if (requireContext().resources != null && requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && requireContext().isTablet()) {
            R.style.text_66_black_medium
        } else {
            R.style.text_54_black_medium
        }
    val stepTips = TextAppearanceSpan(requireContext(), style)
    info.setSpan(stepTips, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    bd.stepText.text = info

    //千卡
    val calorie = if (isDefaultLanguage) {
        totalCalories.toString()
    } else {
        format2("", totalCalories)
    }
    val goalCalorie = if (isDefaultLanguage) {
        "/" + mThreeCircleEntity.caloriesGoal.toString()
    } else {
        val sportText = format2("", mThreeCircleEntity.caloriesGoal)
        "/$sportText"
    }
    bd.kcalText.text = calorie
    // The goal view reads as a slash, the goal, a space and the common_kcal string, e.g. "/500"
    // plus the label for a goal of 500 in the toString branch.
    bd.kcalGoalText.text = "$goalCalorie ${getString(R.string.common_kcal)}"
    //分钟
    val sportTime = (if (isDefaultLanguage) {
        durationsMinutes.toString()
    } else {
        format2("", durationsMinutes)
    })
    val sportGoalTime = format2("", mThreeCircleEntity.durationsGoal)
    val min = if (isDefaultLanguage) {
        "/" + mThreeCircleEntity.durationsGoal.toString() + " " + requireContext().getStringByName(
            "sport_min"
        )
    } else {
        "/" + sportGoalTime + " " + requireContext().getStringByName("sport_min")
    }
    bd.sportTimeText.text = sportTime
    bd.sportTimeGoalText.text = min
    //计步，卡路里，时间
    bd.threeCircleView.setData(
        (totalStep.toFloat() / mThreeCircleEntity.stepGoal),
        (totalCalories.toFloat() / mThreeCircleEntity.caloriesGoal),
        (durationsMinutes.toFloat() / mThreeCircleEntity.durationsGoal)
    )
}
