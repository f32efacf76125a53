/*
 * Hosts a native fragment inside a Flutter platform view. getView lazily builds a FrameLayout with
 * a generated id and later emits a parameter bean naming that container on the MainHealthPlugin
 * eventFlow. dispose emits the same bean on commandFlow so the fragment is released. The disposed
 * flag and fragmentInfo coordinate both paths, so a dispose before or during creation still skips
 * creation or triggers release.
 */
package com.transsion.common.flutter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.transsion.common.utils.LogUtil
import io.flutter.plugin.platform.PlatformView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FragmentPlatformView(
    private val context: Context,
    private val viewId: Int,
    private val creationParams: Any?
) : PlatformView {

    /**
     * Stays null until createFragment's emit returns. dispose uses it to know whether there is
     * anything to release.
     */
    private var fragmentInfo: FragmentParmBean? = null

    private var frameLayout: FrameLayout? = null

    private var disposed = false

    override fun getView(): View {
        if (frameLayout == null) {
            frameLayout = FrameLayout(context).apply {
                id = View.generateViewId()
                // post runs creation later rather than inside getView, once the container can be
                // attached to a window and found by its id.
                post {
                    createFragment(this@FragmentPlatformView, this)
                }
            }
        }
        return frameLayout!!
    }

    private fun createFragment(
        fragmentPlatformView: FragmentPlatformView,
        frameLayout: FrameLayout
    ) {
        if (disposed) return
        // UNDISPATCHED runs this block at once on the calling thread until its first suspension.
        MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
            val param =
                (creationParams as? Map<*, *>)?.let {
                    FragmentParmBean(
                        it["type"].toString(),
                        frameLayout.id,
                        it["id"].toString()
                    )
                } ?: let {
                    FragmentParmBean(creationParams.toString(), frameLayout.id, "")
                }

            LogUtil.logInfo("FragmentPlatformView createFragment $param ${fragmentPlatformView.viewId}")

            MainEngineManager.findPluginByClass(MainHealthPlugin::class)?.eventFlow?.emit(
                param
            )
            // This is set only after emit returns. A dispose before that point is handled here by
            // releasing the fragment through commandFlow.
            fragmentInfo = param
            if (disposed) {
                MainEngineManager.findPluginByClass(MainHealthPlugin::class)?.commandFlow?.emit(
                    param
                )
            }
        }
    }

    override fun dispose() {
        LogUtil.logInfo("FragmentPlatformView dispose $fragmentInfo")
        disposed = true
        // If creation has not finished, nothing is emitted here, and createFragment's disposed
        // check after its emit does the release.
        val info = fragmentInfo ?: return
        MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
            MainEngineManager.findPluginByClass(MainHealthPlugin::class)?.commandFlow?.emit(
                info
            )
        }
    }
}
