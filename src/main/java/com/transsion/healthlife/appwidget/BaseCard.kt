/*
 * Provides the base for widget cards whose lifecycle is driven by flows on the shared Navigation's
 * commonViewReceiver. onCreate starts collectors in the card's own scope, which turn click,
 * visibility, ready and animation-end events into onClick, onResume/onStop, onRemoteViewLoaded and
 * onRemoteViewAnimEnd. onCreateView stores the remote interface, and onViewCreate passes it to the
 * subclass's bindData. onDestory cancels the scope, which ends every collector, and then notifies
 * the destroy listener.
 */
package com.transsion.healthlife.appwidget

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.CallSuper
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseCard {

    /**
     * This scope is cancelled in onDestory, so coroutines launched on it after that are cancelled
     * at once.
     */
    var mCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    var mIsVisible = false
    open val layoutId: Int = 0
    open val customView: Class<*>? = null
    var cardId = 0
    var mData: Bundle? = null
    lateinit var remoteViews: IRemoteInterface

    val navigation: Navigation
        get() = Navigation.getInstance()

    abstract fun bindData(remoteViews: IRemoteInterface)

    fun RemoteViews.addOnClickView(
        viewId: Int,
        action: String? = null
    ) {
        val context = globalContext
        val intent = Intent()
        if (action != null) {
            intent.action = action
        } else {
            intent.action = "com.transsion.healthlife.widgetClick"
        }
        intent.putExtra("id", viewId)
        // Using viewId as the request code gives each view its own PendingIntent, so its "id"
        // extra is not shared with the other views' intents.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            viewId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        setOnClickPendingIntent(viewId, pendingIntent)
    }

    internal open fun onRemoteViewLoaded() {
        LogUtil.logInfo(" onRemoteViewLoaded $cardId")
    }

    internal open fun onRemoteViewAnimEnd() {
        LogUtil.logInfo(" onRemoteViewAnimEnd $cardId")
    }

    @CallSuper
    open fun onCreate() {
        // Forward the shared receiver's events to this card's callbacks
        mCoroutineScope.launch(Dispatchers.Main.immediate) {
            navigation.commonViewReceiver.mClickEventFlow.collectLatest {
                // Only the first element of the pair, the clicked view id, is passed on.
                onClick(it.first)
            }
        }
        mCoroutineScope.launch {
            navigation.commonViewReceiver.mRemoteViewVisible.collectLatest {
                if (it) {
                    onResume()
                } else {
                    onStop()
                }
            }
        }
        mCoroutineScope.launch(Dispatchers.Main.immediate) {
            navigation.commonViewReceiver.mRemoteViewReadyFlow.collectLatest {
                // Ready events for other cards are ignored, but animation-end events below reach
                // every card that is collecting.
                if (it == cardId) {
                    onRemoteViewLoaded()
                }
            }
        }
        mCoroutineScope.launch(Dispatchers.Main.immediate) {
            navigation.commonViewReceiver.mRemoteAnimEndFlow.collectLatest {
                onRemoteViewAnimEnd()
            }
        }
    }

    @CallSuper
    internal open fun onResume() {
        LogUtil.logInfo("gsa onResume")
        mIsVisible = true
    }

    @CallSuper
    internal open fun onStop() {
        mIsVisible = false
        LogUtil.logInfo("gsa onStop")
    }

    internal open fun onClick(id: Int) {
        LogUtil.logInfo(" onClick $id $cardId")
    }

    @CallSuper
    open fun onCreateView(remoteViews: IRemoteInterface) {
        this.remoteViews = remoteViews
    }

    fun finish() {
        navigation.finish(this@BaseCard)
    }

    var mDestroyListener: ((BaseCard) -> Unit)? = null

    fun isEmptyCard(): Boolean {
        // For example, a card that keeps layoutId 0 and customView null counts as empty.
        return layoutId == 0 && customView == null
    }

    @CallSuper
    open fun onViewCreate(remoteViews: IRemoteInterface) {
        bindData(remoteViews)
    }

    open fun onDestory() {
        LogUtil.logInfo("onDestory $cardId")
        // The collectors are cancelled before the listener is told the card is gone.
        mCoroutineScope.cancel()
        mDestroyListener?.invoke(this)
    }
}
