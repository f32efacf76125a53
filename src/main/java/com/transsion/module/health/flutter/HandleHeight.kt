/*
 * Reads key_height through DataStoreUtil, passing 170 alongside the key, and sends whatever it
 * returns back to Flutter.
 */
package com.transsion.module.health.flutter

import android.content.Context
import com.transsion.baselib.utils.DataStoreUtil
import io.flutter.plugin.common.MethodChannel

suspend fun handleHeight(context: Context, result: MethodChannel.Result) {
        val output = DataStoreUtil.output(context.applicationContext.applicationContext, "key_height", 170)
        result.success(output)

}
