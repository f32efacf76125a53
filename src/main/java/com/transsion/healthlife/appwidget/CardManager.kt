/*
 * Picks which card the navigation shows from whether a sport session is running. On construction
 * it loads an ISportControlSpi provider, reports the scene to SecondaryHomeLink (1 when not in
 * motion, 0 when in motion) and collects the provider's sport start and finish flows on the
 * navigation's coroutine scope. Each flow event calls sportCardChange, which uses getDefaultCard
 * to choose card 2 or 0. changeToAnimCard sends circle-reach states to card 5 or 6.
 */
package com.transsion.healthlife.appwidget

import android.os.Bundle
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.outscreen.ThreeCircleImpl
import com.transsion.healthlife.appwidget.outscreen.customview.Constants
import com.transsion.secondaryhome.traffic.client.SecondaryHomeLink
import com.transsion.spi.sport.ISportControlSpi
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CardManager(val navigation: Navigation) {

    private var mISportControlSpi: ISportControlSpi? = null

    init {
        // The last provider found wins
        ServiceLoader.load(ISportControlSpi::class.java, CardManager::class.java.classLoader).forEach {
            mISportControlSpi = it
        }
        // setScene must run after the loader loop, because it reads mISportControlSpi and does
        // nothing while it is null.
        setScene()
        ThreeCircleImpl.init()
    }

    private fun setScene() {
        val context = globalContext
        SecondaryHomeLink.getInstance().init(context)
        // With no provider, no scene update is sent and no flows are collected.
        mISportControlSpi?.let {
            SecondaryHomeLink.getInstance().sceneUpdate("feature_healthlife", if (!it.isInMotion()) {
                1
            } else {
                0
            })
            navigation.mCoroutine.launch(Dispatchers.Default) {
                // Each flow gets its own child coroutine, because collectLatest suspends until its
                // flow ends and would block the second collection.
                launch {
                    it.sportStartFlow.collectLatest {
                        LogUtil.logInfo("gsa getSportStartFlow")
                        SecondaryHomeLink.getInstance().sceneUpdate("feature_healthlife", 0)
                        sportCardChange(false)
                    }
                }
                launch {
                    it.sportFinishFlow.collectLatest {
                        LogUtil.logInfo("gsa getSportFinishFlow")
                        sportCardChange(true)
                    }
                }
            }
        }
    }

    fun sportCardChange(isFinish: Boolean) {
        val current = navigation.mCurrentCard?.cardId
        // While card 3 is shown, sport events change neither the scene nor the card.
        if (current == 3) {
            return
        }
        if (isFinish) {
            LogUtil.logInfo("sceneUpdate out")
            SecondaryHomeLink.getInstance().sceneUpdate("feature_healthlife", 1)
        }
        val defaultCard = getDefaultCard()
        // For example, if a finish event arrives while not in motion, the default card is 0, so
        // nothing happens when card 0 is already shown.
        if (defaultCard != current) {
            navigation.changeToCard(defaultCard)
        }
    }

    fun changeToAnimCard(it: ThreeCircleSpi.CircleReachState) {
        // Type 3 goes to card 5 with no data. Any other type goes to card 6 with the state packed
        // into a Bundle.
        if (it.type == 3) {
            navigation.changeToCard(5)
        } else {
            val bundle = Bundle()
            Constants.putData(bundle, it)
            navigation.changeToCard(6, bundle)
        }
        ThreeCircleImpl.resetReachState()
    }

    fun getDefaultCard(): Int {
        // With no provider the result counts as not in motion, so the default card is 0.
        val isInMotion = mISportControlSpi?.isInMotion() ?: false
        return if (isInMotion) {
            2
        } else {
            0
        }
    }

}
