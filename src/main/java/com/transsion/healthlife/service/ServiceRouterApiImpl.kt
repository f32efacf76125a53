/*
 * Binds callers to MainService by setting the given intent's target class, leaving the connection
 * and flags to the caller.
 */
package com.transsion.healthlife.service

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.transsion.spi.app.IServiceRouterApi

class ServiceRouterApiImpl : IServiceRouterApi {
    override fun bindMainService(
        context: Context,
        intent: Intent,
        conn: ServiceConnection,
        flag: Int
    ): Boolean {
        intent.setClass(context, MainService::class.java)
        return context.bindService(intent, conn, flag)
    }
}
