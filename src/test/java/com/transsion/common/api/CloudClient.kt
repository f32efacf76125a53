@file:JvmName("CloudClient")

package com.transsion.common.api

import com.transsion.baselib.net.RetrofitClient

/** The cloud client is set up once a process: a test that points it at another host sets it up again. */
fun resetCloudClient() {
    RetrofitClient.initialized = false
    for (flag in listOf("mHasInit", "mClientReady")) {
        UserRepository::class.java.getDeclaredField(flag).apply { isAccessible = true }.set(null, false)
    }
}
