package com.transsion.common.utils

import java.util.Locale

fun format(format: String, vararg args: Any?): String = String.format(format, *args)

fun format(locale: Locale, format: String, vararg args: Any?): String = String.format(locale, format, *args)

fun formatWithLocale(locale: Locale, format: String, vararg args: Any?): String = String.format(locale, format, *args)
