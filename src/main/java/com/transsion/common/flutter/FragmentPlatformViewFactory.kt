/*
 * Builds a FragmentPlatformView for each platform view Flutter requests, passing on the view id
 * and creation arguments decoded with StandardMessageCodec.
 */
package com.transsion.common.flutter

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class FragmentPlatformViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        return FragmentPlatformView(context, viewId, args)
    }
}
