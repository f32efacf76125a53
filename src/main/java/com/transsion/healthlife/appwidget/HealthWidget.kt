/*
 * Widget provider that drives the shared Navigation. onUpdate stores the application context and
 * rebuilds Navigation to show the default card. Deleting a widget or disabling the last one tears
 * Navigation down. The companion flag records that a provider instance was constructed, so update
 * then skips showing the default card.
 */
package com.transsion.healthlife.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.transsion.common.utils.LogUtil

class HealthWidget : AppWidgetProvider() {

    companion object {
        var widgetId = -1
        var mHealthWidgetCreate = false
        fun update() {
            // The default card is shown here only while no provider instance has been constructed
            // in this process; after that, onUpdate handles it.
            if (!mHealthWidgetCreate) {
                Navigation.getInstance().showDefaultCard()
            }
        }
    }

    init {
        mHealthWidgetCreate = true
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Navigation.clear()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Navigation.clear()
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // This must be set before Navigation.clear, because clear calls getInstance, which may
        // build a Navigation that reads globalContext.
        globalContext = context.applicationContext
        Navigation.clear()
        for (appWidgetId in appWidgetIds) {
            LogUtil.logInfo(" onUpdate $appWidgetId")
            // Navigation is a single shared instance, so with three widget ids the default card is
            // rebuilt three times and the last build is what stays.
            Navigation.getInstance().showDefaultCard()
        }
    }

}
