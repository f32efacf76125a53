/*
 * Declares calls that move the app to its home page or sport tab.
 */
package com.transsion.spi.app

import android.content.Context

/**
 * @description: 切换底部导航栏tab指定service
 */
interface SwitchTabSpi {
    fun toHomePage(context: Context, type: Int)

    fun toSportTab()
}
