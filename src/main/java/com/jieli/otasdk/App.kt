/*
 * Holds a process-wide Context, which DeviceOTA sets when it is constructed.
 */
package com.jieli.otasdk

import android.content.Context

object App {
    lateinit var applicationContext: Context
}
