package com.transsion.common.utils

import java.util.Locale

object SystemUtil {
    /**
     * Compares only the language code of the default locale, for example "vi", and ignores the
     * country.
     */
    fun isLanguage(language: String): Boolean = Locale.getDefault().language == language
}
