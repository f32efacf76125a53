/*
 * Builds one new count-down platform view for each Flutter request. The view id and args are
 * ignored, so every instance starts in the same way.
 */
package com.transsion.module.sport.view.widget

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * StandardMessageCodec decodes the creation args, though create() never reads them.
 */
class CountDownAnimViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        return CountDownAnimPlatformView(context)
    }

}
