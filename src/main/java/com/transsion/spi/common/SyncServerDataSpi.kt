/*
 * Suspending server data sync run with the Application; it returns Unit or null.
 */
package com.transsion.spi.common

import android.app.Application

interface SyncServerDataSpi {

    suspend fun syncData(application: Application):Unit?
}
