/*
 * Abstraction over the widget's RemoteViews that Navigation and cards draw into. getRemote builds
 * a new RemoteViewImpl on every call, so a caller that needs one shared view has to keep the
 * instance itself.
 */
package com.transsion.healthlife.appwidget

import android.os.Bundle
import android.widget.RemoteViews
import com.transsion.healthlife.appwidget.outscreen.customview.UpdateAction

interface IRemoteInterface {

    fun replaceView(card: BaseCard)

    fun sendMessage(type: Int, message: Bundle)

    fun updateAction(updateAction: UpdateAction)

    fun update()

    fun getRootRemoteView(): RemoteViews


    companion object {
        fun getRemote(): IRemoteInterface {
            return RemoteViewImpl()
        }
    }
}
