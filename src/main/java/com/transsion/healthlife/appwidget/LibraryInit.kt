/*
 * Start-up hook that stores the application as globalContext. Only when the system property
 * ro.os_flip_screen_support is true does it also show the default widget card and start
 * RecommendViewManager on the IO dispatcher. Configuration changes are only logged.
 */
package com.transsion.healthlife.appwidget

import android.app.Application
import android.content.res.Configuration
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.spi.common.Initialize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LibraryInit : Initialize {
    override fun init(application: Application) {
        globalContext = application
        if (TranSystemProperties.getBoolean("ro.os_flip_screen_support", false)) {
            HealthWidget.update()
            CoroutineScope(Dispatchers.IO).launch {
                RecommendViewManager.init()
            }
        }
    }
    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {
        LogUtil.logInfo("onConfigurationChanged")
    }
}
