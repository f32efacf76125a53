@file:JvmName("StringFormatKt")

package com.transsion.common.utils

import java.util.Locale

/**
 * Ensures all formatting uses Locale.US (ASCII digits).
 */
fun format2(format: String, vararg args: Any?): String = format.format(Locale.US, *args)

@JvmName("format2Receiver")
fun String.format2(vararg args: Any?): String = this.format(Locale.US, *args)


// The locale argument is ignored; Locale.US is always used.
fun formatWithLocale(locale: Locale, format: String, vararg args: Any?): String = format.format(Locale.US, *args)

fun format(format: String, vararg args: Any?): String = format2(format, *args)

fun format(locale: Locale, format: String, vararg args: Any?): String = formatWithLocale(locale, format, *args)
