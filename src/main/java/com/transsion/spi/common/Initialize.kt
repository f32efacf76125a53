/*
 * Module start-up contract: init receives the Application, and configuration changes are forwarded
 * along with it.
 */
package com.transsion.spi.common

import android.app.Application
import android.content.res.Configuration

interface Initialize {

    fun init(application: Application)

    fun onConfigurationChanged(application: Application, newConfig: Configuration)
}
