/*
 * Sets up AutoSize screen adaptation from a content provider at process start. On each adaptation
 * callback, checkConfig picks a design width from the current screen width in dp and applies it to
 * the application's resources.
 */
package me.jessyan.autosize

import android.app.Application
import android.content.res.Configuration
import et.AppContextHolder
import com.transsion.common.utils.LogUtil

internal class ScreenAdapterProvider : InitProvider() {
    companion object {
        /**
         * Starts at 0, so the first check adapts unless the screen width is also 0.
         */
        private var lastScreenWith = 0

        private fun checkConfig(configuration: Configuration) {
            // Repeated callbacks with an unchanged width skip re-adapting.
            if (configuration.screenWidthDp == lastScreenWith) {
                LogUtil.logInfo("ScreenAdapterProvider window size no change")
                return
            }
            lastScreenWith = configuration.screenWidthDp
            var uiWidth = configuration.screenWidthDp.toFloat()
            // Screens 600 dp or wider keep their own width as the design width. Narrower screens
            // are scaled as if they were 360 dp wide, so a 411 dp phone is adapted to 360.
            uiWidth = if (uiWidth >= 600f) {
                uiWidth
            } else {
                360f
            }
            LogUtil.logInfo("ScreenAdapterProvider $uiWidth")
            AutoSizeCompat.autoConvertDensity(
                AppContextHolder.sApplication.resources,
                uiWidth,
                true
            )
        }


        fun init(context: Application) {
            context.run {
                // Without resources, AutoSize is never initialised.
                if (resources != null) {
                    val screenDp = resources.configuration.screenWidthDp
                    val densityDpi = resources.configuration.densityDpi
                    LogUtil.logInfo("init#ScreenAdapterProvider screen dp is $screenDp")
                    LogUtil.logInfo("densityDpi = $densityDpi")
                    // The lambda runs on each adaptation and feeds the current configuration into
                    // checkConfig.
                    AutoSizeConfig.getInstance()
                        .init(context, true) { _, _ ->
                            // 每次适配时按当前屏幕配置重新计算
                            checkConfig(context.resources.configuration)
                        }
                        .setLog(true)
                        .setUseDeviceSize(true)
                    AutoSizeConfig.getInstance().setCustomFragment(true)
                }
            }
        }
    }

    override fun onCreate(): Boolean {
        // Created before Application.onCreate, as the library's provider sets its adaptation up.
        init(context!!.applicationContext as Application)
        // Returning true reports that the provider loaded.
        return true
    }
}
