/*
 * Process-wide holder for the Application; reading it before it is assigned throws, since it is
 * lateinit.
 */
package com.transsion.module.health.global

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("StaticFieldLeak")
object AppContextHolder {

    lateinit var mContext: Application
}
