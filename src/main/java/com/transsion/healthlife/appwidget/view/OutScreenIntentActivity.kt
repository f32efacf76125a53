/*
 * Trampoline activity that, on creation, runs each SwitchTabSpi implementation found by
 * ServiceLoader: the home widget-click action selects tab 0 through toHomePage, any other action
 * opens the app via Utils, and the activity then finishes.
 */
package com.transsion.healthlife.appwidget.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.transsion.healthlife.appwidget.utils.Utils
import com.transsion.spi.app.SwitchTabSpi
import java.util.ServiceLoader

class OutScreenIntentActivity : AppCompatActivity() {

    companion object {
        val key = "target"
        val target_home = 0
        val target_sport = 1
    }

    var target: Int = target_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLoader.load(SwitchTabSpi::class.java, OutScreenIntentActivity::class.java.classLoader).iterator().forEach {
            if (intent.action == "com.transsion.healthlife.widgetClick.OpenApp_home") {
                it.toHomePage(this, 0)
            } else {
                Utils.openApp(this)
            }
        }
        // Runs even when ServiceLoader finds no implementation, in which case nothing is opened.
        finish()
    }

}
