package com.transsion.module.device.global

import android.app.Application
import android.content.res.Configuration
import b80.a_2
import com.transsion.spi.common.Initialize

/**
 * 本模块的Application初始化类
 */
class LibraryInitialize : Initialize {
    override fun init(application: Application) {
        // Registers deviceModule with a_2 when this module is initialized.
        a_2.a(deviceModule)
    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}
