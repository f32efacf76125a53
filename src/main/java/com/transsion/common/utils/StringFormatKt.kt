@file:JvmName("StringFormatKt")

package com.transsion.common.utils

import java.util.Locale

fun format(format: String, vararg args: Any?): String = String.format(format, *args)

fun format(locale: Locale, format: String, vararg args: Any?): String = String.format(locale, format, *args)

/**
 * Ensures all formatting uses Locale.US (ASCII digits).
 */
fun format2(format: String, vararg args: Any?): String = format.format(Locale.US, *args)


// The locale argument is ignored; Locale.US is always used.
fun formatWithLocale(locale: Locale, format: String, vararg args: Any?): String = format.format(Locale.US, *args)
