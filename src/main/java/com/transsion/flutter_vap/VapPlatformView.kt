/*
 * Wraps an AnimView as a Flutter platform view. Creation params set auto-dismiss and scale type
 * once, in init. After that, a method channel unique to this view id drives playback of a Flutter
 * asset or a file path. Each incoming call stores its Result in pendingResult, and this view is
 * handed to NativeVapViewListener as the animation listener. dispose stops playback and detaches
 * the channel handler, so no further calls reach this instance.
 */
package com.transsion.flutter_vap

import android.content.Context
import android.util.Log
import android.view.View
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.io.File

class VapPlatformView(
    private val context: Context,
    binaryMessenger: BinaryMessenger,
    id: Int,
    params: Map<String, Any?>?,
) :
    MethodChannel.MethodCallHandler, PlatformView {
    private val animView: AnimView = AnimView(context)
    private val channel: MethodChannel

    var pendingResult: MethodChannel.Result? = null

    init {
        if (params != null) {
            // Only a value equal to Int 1 turns auto-dismiss on. Any other value, such as true or
            // "1", passes false.
            if (params.containsKey("autoDestoryAfterFinish")) {
                val autoDestoryAfterFinish =
                    if (params["autoDestoryAfterFinish"] == 1) true else false
                animView.setAutoDismiss(autoDestoryAfterFinish)
            }

            if (params.containsKey("contentMode")) {
                // contentMode must be a String when present. "scaleToFill" maps to FIT_XY, while
                // "aspectFit" and any other string map to FIT_CENTER.
                val contentMode = params["contentMode"] as String
                val scaleType = when (contentMode) {
                    "scaleToFill" -> ScaleType.FIT_XY
                    "aspectFit" -> ScaleType.FIT_CENTER
                    else -> ScaleType.FIT_CENTER
                }
                animView.setScaleType(scaleType)
            }
        }

        // One channel per view instance, keyed by the view id
        channel = MethodChannel(binaryMessenger, "trans_flutter_vap_view_channel$id")
        // The handler is installed in init, so calls on this id's channel reach onMethodCall as
        // soon as the view exists.
        channel.setMethodCallHandler(this)
        animView.setAnimListener(NativeVapViewListener(this))
    }

    override fun dispose() {
        animView.stopPlay()
        channel.setMethodCallHandler(null)
    }

    override fun getView(): View {
        return animView
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Among the branches below, only the missing-file case of playWithPath replies on result.
        // Every other branch returns without replying.
        pendingResult = result
        Log.i("NativeVapView", "method: ${call.method}")
        when (call.method) {
            "pause" -> {

            }
            "stop" -> {
                animView.stopPlay()
            }
            "playWithAsset" -> {
                val asset = call.argument<String>("asset")
                if (asset != null) {
                    val repeatCount = call.argument<Int>("repeatCount")
                    // Only -1 loops. For example, repeatCount 3, 0 or a missing value all give
                    // loop = false.
                    val loop = if (repeatCount == -1) true else false
                    Log.i("NativeVapView", "asset: $asset")
                    val am = context.assets
                    // Flutter stores Dart assets under flutter_assets/ in the APK assets, so the
                    // Dart asset key gets that prefix before AssetManager lookup.
                    animView.startPlayLoop(am, "flutter_assets/$asset", loop)
                }


            }
            "playWithPath" -> {
                val path = call.argument<String>("path")
                if (path != null) {
                    Log.i("NativeVapView", "path: $path")
                    val repeatCount = call.argument<Int>("repeatCount")
                    val loop = if (repeatCount == -1) true else false
                    val file = File(path)
                    // Only an existing regular file plays. A missing path or a directory sends
                    // error code "error" back on this call's Result.
                    if (file.exists() && file.isFile) {
                        animView.startPlayLoop(file, loop)
                    } else {
                        result.error("error", "file not found", null)
                        Log.i("NativeVapView", "file not found")
                    }

                }
            }
        }
    }
}
