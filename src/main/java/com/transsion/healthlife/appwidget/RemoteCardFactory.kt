/*
 * Maps integer card ids to BaseCard classes and builds cards from them by reflection. registerCard
 * fills the map and has to run before any create call, since an unregistered id throws
 * IllegalAccessError. createCardViewData builds a card through createCard, has the remote
 * interface replace its view, and then runs the card's two view callbacks.
 */
package com.transsion.healthlife.appwidget

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.transsion.healthlife.appwidget.outscreen.OutScreenGoalRemindCard
import com.transsion.healthlife.appwidget.outscreen.OutScreenSingleCircleCard
import com.transsion.healthlife.appwidget.outscreen.OutScreenSportControlCard
import com.transsion.healthlife.appwidget.outscreen.OutScreenSportDetailCard
import com.transsion.healthlife.appwidget.outscreen.OutScreenSportEndConfirmCard
import com.transsion.healthlife.appwidget.outscreen.OutScreenThreeCircleAnimCard
import com.transsion.healthlife.appwidget.outscreen.OutScreenViewPagerCard
import java.util.HashMap

object RemoteCardFactory {
    val map: HashMap<Int, Class<out BaseCard>> = HashMap()

    fun createCard(cardId: Int, iRemoteInterface: IRemoteInterface, data: Bundle? = null): BaseCard {
        Log.d("gsa", "createCard $cardId")
        map[cardId]?.let {
            // newInstance needs a no-arg constructor, and its exceptions reach the caller.
            val card = it.newInstance()
            card.remoteViews = iRemoteInterface
            card.cardId = cardId
            card.mData = data
            return card
        }
        throw IllegalAccessError("no card")
    }

    fun createCardViewData(cardId: Int, iRemoteInterface: IRemoteInterface, data: Bundle? = null): BaseCard {
        val card = createCard(cardId, iRemoteInterface, data)
        iRemoteInterface.replaceView(card)
        card.onCreateView(iRemoteInterface)
        card.onViewCreate(iRemoteInterface)
        return card
    }

    fun registerCard(context: Context) {
        // Calling this again just overwrites the same eight entries; ids 3 and 4 are set out of
        // numeric order, which the map ignores.
        map[0] = OutScreenViewPagerCard::class.java;
        map[1] = OpenAppCard::class.java;
        map[2] = OutScreenSportControlCard::class.java;
        map[4] = OutScreenSportEndConfirmCard::class.java;
        map[3] = OutScreenSportDetailCard::class.java;
        map[5] = OutScreenThreeCircleAnimCard::class.java;
        map[6] = OutScreenSingleCircleCard::class.java;
        map[7] = OutScreenGoalRemindCard::class.java
    }


}
