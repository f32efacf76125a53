/*
 * Builds and holds the remote view tree for an out-screen health card and sends widget messages to
 * the HealthWidget component, always addressed to R.id.root_group. replaceView creates a
 * TranRemoteView from the outscreen_root layout, registers load, show and dismiss pending intents
 * on its root stub, then fills the stub with either the card's custom view class or its layout.
 * getRootRemoteView returns that view, so replaceView must have built one first. updateAction and
 * sendMessage both go through WidgetRemoteInvoke and keep no state of their own.
 */
package com.transsion.healthlife.appwidget

import android.content.ComponentName
import android.os.Bundle
import android.widget.RemoteViews
import androidx.lifecycle.Lifecycle
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.outscreen.customview.OutScreenViewAnimator
import com.transsion.healthlife.appwidget.outscreen.customview.RootRemoteView
import com.transsion.healthlife.appwidget.outscreen.customview.UpdateAction
import com.transsion.healthlife.appwidget.utils.Utils
import com.transsion.secondaryhome.TranRemoteView
import com.transsion.secondaryhome.tools.WidgetRemoteInvoke

class RemoteViewImpl : IRemoteInterface {

    /**
     * Stays null until replaceView receives a card with a custom view or a positive layout id;
     * getRootRemoteView throws NullPointerException while it is null.
     */
    var mRemoteViews:  TranRemoteView? = null

    override fun getRootRemoteView(): RemoteViews {
        return mRemoteViews!!
    }

    override fun update() {
        LogUtil.logInfo(" update")
    }

    override fun updateAction(updateAction: UpdateAction) {
        // The message code is R.id.root_group itself, and the bundle is produced by
        // OutScreenViewAnimator from the action.
        WidgetRemoteInvoke.getInstance().sendMessage(globalContext,
            R.id.root_group,
            R.id.root_group,
            ComponentName(globalContext,HealthWidget::class.java),
            OutScreenViewAnimator.putToBundle(updateAction))
    }

    override fun sendMessage(code: Int, bundle: Bundle) {
        // Unlike updateAction, the caller chooses the code.
        WidgetRemoteInvoke.getInstance().sendMessage(
            globalContext,
            R.id.root_group,
            code,
            ComponentName(globalContext, HealthWidget::class.java),
            bundle
        )
    }

    override fun replaceView(card: BaseCard) {
        // A card with neither a custom view nor a positive layout id leaves mRemoteViews as it
        // was, so the earlier view is kept.
        if(card.customView != null || card.layoutId > 0){
            // Each accepted call builds a new view, so stub intents registered before are not
            // carried over.
            mRemoteViews =  TranRemoteView(globalContext.packageName, R.layout.outscreen_root)
            val viewId = R.id.root_group
            mRemoteViews!!.setViewStubClass(viewId,RootRemoteView::class.java.name)
            mRemoteViews!!.invokeStubView(viewId,"addIntent",
                Utils.getViewLoadPendingIntent(card.cardId))

            // Show and dismiss map to the ON_RESUME and ON_STOP lifecycle events.
            mRemoteViews!!.invokeStubView(viewId,"addShowIntent",
                Utils.getViewLifecyclePendingIntent(Lifecycle.Event.ON_RESUME))

            mRemoteViews!!.invokeStubView(viewId,"addDismissIntent",
                Utils.getViewLifecyclePendingIntent(Lifecycle.Event.ON_STOP))

            // A custom view class wins; otherwise the card's layout id is inflated into the stub
            (card.customView ?: kotlin.run {
                LogUtil.logInfo(" RootRemoteView 3")
                mRemoteViews!!.invokeStubView(viewId,"replaceView",
                    card.layoutId)
                // Returning null skips the following let, so only one of the two branches runs.
                null
            })?.let {
                LogUtil.logInfo(" RootRemoteView 2")
                mRemoteViews!!.setViewStubClass(1,it.name)
            }
        }


    }

}
