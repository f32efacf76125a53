/*
 * Registers the mine module's view models with Koin when the library starts up; configuration
 * changes are ignored.
 */
package com.transsion.module.mine.global

import android.app.Application
import android.content.res.Configuration
import com.transsion.spi.common.Initialize
import org.koin.core.context.loadKoinModules

class LibraryInitialize : Initialize {
    override fun init(application: Application) {
        // This adds to a Koin context that has already been started, so Koin must be running
        // before init is called.
        loadKoinModules(mineModule)
    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {

    }
}
