/*
 * Creates one VapPlatformView for each view id the engine requests. Each view gets the shared
 * messenger and the creation args decoded by StandardMessageCodec.
 */
package com.transsion.flutter_vap

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class VapViewFactory(private val messenger: BinaryMessenger) :
        PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, id: Int, args: Any?): PlatformView {
        // The cast to a nullable map is unchecked. Null args give null params, which
        // VapPlatformView skips entirely.
        val params = args as Map<String, Any?>?
        return VapPlatformView(context, messenger, id, params)
    }
}
