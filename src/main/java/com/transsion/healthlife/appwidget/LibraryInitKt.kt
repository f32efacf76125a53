/*
 * Holds the application Context shared across the widget code. Reading it before LibraryInit or
 * HealthWidget.onUpdate assigns it throws.
 */
@file:JvmName("LibraryInitKt")

package com.transsion.healthlife.appwidget

import android.content.Context
import androidx.annotation.Keep

@Keep
lateinit var globalContext: Context
