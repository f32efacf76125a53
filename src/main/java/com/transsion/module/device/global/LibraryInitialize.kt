package com.transsion.module.device.global

import android.app.Application
import android.content.res.Configuration
import org.koin.core.context.loadKoinModules
import com.transsion.spi.common.Initialize

/**
 * 本模块的Application初始化类
 */
class LibraryInitialize : Initialize {
    override fun init(application: Application) {
        // Registers deviceModule with Koin when this module is initialized.
        loadKoinModules(deviceModule)
    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}
