/*
 * Wraps owner and plays one of six callback roles, each casting owner to the type that role needs.
 * The roles are storing a completer, turning a watch face layout into a WatchDialLayoutBean for an
 * Rx emitter, finishing a CompletableFuture from a result bundle, setting up a tab, calling a
 * stored lambda, and answering a Flutter channel.
 */
package androidx.camera.video.internal.encoder

import android.os.Bundle

import androidx.concurrent.futures.CallbackToFutureAdapter

import io.reactivex.rxjava3.core.SingleEmitter

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback
import com.caltenex.dfu.DfuUtils
import com.google.android.material.tabs.TabLayout
import com.transsion.hubsdk.aosp.app.role.TranAospRoleManager
import com.transsion.module.sport.view.DetailLongClickListener
import com.transsion.module.sport.view.SportRunningDetailActivity
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean


import function.throwing.ThrowingConsumer

import io.flutter.plugin.common.BasicMessageChannel

import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference

import watchface.WatchFaceConfig

/**
 * Adapts [owner] to several callback interfaces.
 */
public class i_2(
    public val `owner`: Any
) : CallbackToFutureAdapter.b_2<Any?>, CRPDeviceWatchFaceLayoutCallback, TranAospRoleManager.OnResultListener,
        com.google.android.material.tabs.d_2.b_2, ThrowingConsumer<Any>, BasicMessageChannel.Reply<Any> {
    /**
     * The completer is stored in the AtomicReference so that code holding the same reference can
     * complete the future later.
     */
    override fun c(completer: CallbackToFutureAdapter.a_2<Any?>): Any {
        (owner as AtomicReference<CallbackToFutureAdapter.a_2<Any?>>).set(completer)
        return "Data closed"
    }

    override fun onWatchFaceLayoutChange(watchFaceLayoutInfo: CRPWatchFaceLayoutInfo?): Unit {
        val callback = owner as SingleEmitter<WatchDialLayoutBean>
        DfuUtils.logDebug("onWatchFaceLayout: $watchFaceLayoutInfo")
        // The !! throws on a null layout before anything is emitted, and the compression type is
        // written to the shared WatchFaceConfig instance before onSuccess is called.
        WatchFaceConfig.Holder.INSTANCE.compressionType = watchFaceLayoutInfo!!.compressionType
        callback.onSuccess(
                WatchDialLayoutBean(
                        watchFaceLayoutInfo.getTimePosition(),
                        watchFaceLayoutInfo.getTimeTopContent(),
                        watchFaceLayoutInfo.getTimeBottomContent(),
                        watchFaceLayoutInfo.getTextColor(),
                        watchFaceLayoutInfo.getBackgroundPictureMd5(),
                        watchFaceLayoutInfo.getHeight(),
                        watchFaceLayoutInfo.getWidth(),
                        watchFaceLayoutInfo.getThumHeight(),
                        watchFaceLayoutInfo.getThumWidth()
                )
        )
    }

    override fun onResult(bundle: Bundle?): Unit {
        TranAospRoleManager.completeResult(owner as CompletableFuture<*>, bundle)
    }

    override fun a(tab: TabLayout.i_2, position: Int): Unit {
        val tabSnapShot = owner as SportRunningDetailActivity
        // position indexes tabTitles directly, so a position past its end throws. Each tab's view
        // h gets its own new DetailLongClickListener.
        tab.a(tabSnapShot.tabTitles[position])
        tab.h.setOnLongClickListener(DetailLongClickListener())
    }

    override fun accept(t: Any?): Unit =
            (owner as (Any?) -> Unit)(t)

    /**
     * The incoming reply value is dropped, and null is forwarded to the r0_2 instead.
     */
    override fun reply(reply: Any?): Unit {
        (owner as io.flutter.plugins.camerax.r0_2).reply(null)
    }
}
