/*
 * Wraps one target object so it can serve two callback interfaces. The buffer-resize path reports
 * the new size through a Flutter method result. The timeout path asks a package manager for its
 * stored query result.
 */
package com.transsion.hubsdk.core.content.pm;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

// Shared callback: the target is either a MethodChannel.Result or a TranThubPackageManager, depending on use.
public final class ResizeCallback implements TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, PlatformViewsChannel.PlatformViewBufferResized {
    /**
     * Each run method casts this to a different type, so only the method matching the stored type
     * can be used.
     */
    public final Object target;

    public ResizeCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run(PlatformViewsChannel.PlatformViewBufferSize bufferSize) {
        MethodChannel.Result result = (MethodChannel.Result) this.target;
        HashMap map = new HashMap<>();
        // The sizes are boxed as doubles, so a 300 by 200 buffer reaches the result as a map of
        // width 300.0 and height 200.0.
        map.put("width", (double) bufferSize.width);
        map.put("height", (double) bufferSize.height);
        result.success(map);
    }

    @Override
    public final Object run() {
        Object obj = TranThubPackageManager.queryResult((TranThubPackageManager) this.target);
        return obj;
    }
}
