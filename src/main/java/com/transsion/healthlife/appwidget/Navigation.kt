/*
 * Keeps the card currently shown on the widget and pushes its RemoteViews to AppWidgetManager.
 * getInstance lazily builds one shared Navigation, which registers card types and a
 * CommonViewReceiver. clear destroys the cards, cancels the scope, unregisters the receiver and
 * drops the instance, so the next getInstance builds a fresh one. changeToCard discards empty
 * cards, destroys the old stack, then binds the new card into the views before a single widget
 * update.
 */
package com.transsion.healthlife.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import com.transsion.common.utils.LogUtil
import java.util.Stack
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class Navigation internal constructor(private val remoteViews: IRemoteInterface) {
    val mCoroutine = CoroutineScope(EmptyCoroutineContext)
    /**
     * After any changeToCard that is not skipped, this stack holds exactly one card, because the
     * stack is emptied before the new card is pushed.
     */
    val cardStack = Stack<BaseCard>()

    var commonViewReceiver: CommonViewReceiver
    var cardManager: CardManager? = null

    init {
        RemoteCardFactory.registerCard(globalContext)//注册Card类型
        commonViewReceiver = CommonViewReceiver()
        commonViewReceiver.init()
    }

    private fun onDestroy() {
        LogUtil.logInfo("navigation onDestroy")
        mCoroutine.cancel()
        for (baseCard in cardStack) {
            baseCard.onDestory()
        }
        commonViewReceiver.detstroyInit()
    }

    private fun update() {
        AppWidgetManager.getInstance(globalContext).updateAppWidget(
            ComponentName(globalContext, HealthWidget::class.java),
            remoteViews.getRootRemoteView()
        )
    }

    @Synchronized
    fun changeToCard(cardId: Int, bundle: Bundle? = null) {
        LogUtil.logInfo(" changeToCard ${cardId}")
        val card = RemoteCardFactory.createCard(cardId, remoteViews, bundle)
        card.onCreate()
        // An empty card is destroyed right away, and the card already shown stays on the stack
        // untouched.
        if (card.isEmptyCard()) {
            card.onDestory()
            return
        }
        if (cardStack.isNotEmpty()) {
            // Every card currently on the stack gets onDestory before the new one is added.
            while (cardStack.isNotEmpty()) {
                cardStack.pop().onDestory()
            }
        }
        cardStack.add(card)
        // replaceView runs first, then the card fills the views, and only after that does update
        // send the root views, so the widget is updated once with the finished layout.
        remoteViews.replaceView(card)
        card.onCreateView(remoteViews)
        card.onViewCreate(remoteViews)
        update()
    }

    fun finish(card: BaseCard) {
        // For example, with stack [A], finish(A) removes and destroys A and the default card is
        // shown. If cards remain, the top one is popped and recreated by its id, without a bundle.
        cardStack.remove(element = card)
        card.onDestory()
        if (cardStack.isNotEmpty()) {
            changeToCard(cardStack.pop().cardId)
        } else {
            showDefaultCard()
        }
    }

    val mCurrentCard: BaseCard?
        get() = cardStack.lastOrNull()

    fun showDefaultCard(bundle: Bundle? = null) {
        // CardManager is created on first use and kept for this Navigation's lifetime. Its
        // getDefaultCard supplies the id.
        if (cardManager == null) {
            cardManager = CardManager(this)
        }
        cardManager?.run {
            changeToCard(cardId = getDefaultCard(), bundle = bundle)
        }
    }

    companion object {
        var sInstance: Navigation? = null

        @Synchronized
        fun getInstance(): Navigation {
            if (sInstance == null) {
                LogUtil.logInfo("gsa create IRemoteInterface")
                sInstance = Navigation(IRemoteInterface.getRemote())
            }
            return sInstance!!
        }

        fun clear() {
            // With no current instance, this first builds one, which registers the card types and
            // a receiver, and then destroys it straight away.
            getInstance().onDestroy()
            sInstance = null
        }
    }

}
