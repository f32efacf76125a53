package com.transsion.common.flutter

import android.content.Context
import io.flutter.plugin.common.MethodChannel

/**
 * The main Flutter engine's channel, current route and page opening, as the outside entry
 * points use them; all of it is [MainEngineManager]'s.
 */
object FlutterUtil {
    val currentRoute: String get() = MainEngineManager.currentRoute

    fun channel(context: Context): MethodChannel = MainEngineManager.getChannel(context)

    fun openPage(context: Context, route: String, params: Map<String, Any>? = null, requestCode: Int = 0) =
        MainEngineManager.openPage(context, route, params)
}
