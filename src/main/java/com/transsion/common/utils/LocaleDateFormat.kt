/*
 * Picks date patterns and a percent-sign rule from the default locale.
 */
package com.transsion.common.utils

import java.util.Locale

object LocaleDateFormat {

    fun isPercentLocale(valueId : String?) :Boolean{
        // True only for Turkish or Arabic with valueId exactly "%".
        return   (Locale.getDefault().language == "tr" || Locale.getDefault().language.toString() == "ar") && valueId == "%"
    }

    fun getDatePattern( showYear : Boolean = true ) :String {
        val datePatterns = mapOf(
            "ru_RU" to if (showYear) "dd-MM-yyyy" else "dd-MM",
            "vi_VN" to if (showYear) "dd-MM-yyyy" else "dd-MM",
            "pt_BR" to if (showYear) "dd-MM-yyyy" else "dd-MM",
            "pt_PT" to  if (showYear) "dd-MM-yyyy" else "dd-MM",
            "default" to if (showYear) "yyyy-MM-dd" else "MM-dd"
        )

        // Matches the full locale string, so pt_BR hits, but plain "pt" or en_US falls back to
        // "yyyy-MM-dd" ("MM-dd" without year).
        return  datePatterns[Locale.getDefault().toString()] ?: datePatterns["default"] ?: ""

    }


}
