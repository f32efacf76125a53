/*
 * Base for cards that follow the sport session state. onCreate looks up ISportControlSpi through
 * ServiceLoader. onViewCreate then collects its state flow in the card's coroutine scope and
 * passes each pair to onSportStateChange, which subclasses override. onCreate must run first, or
 * no provider is set and nothing is collected.
 */
package com.transsion.healthlife.appwidget.outscreen

import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.BaseCard
import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.spi.sport.ISportControlSpi
import kotlinx.coroutines.launch
import java.util.ServiceLoader

abstract class BaseSportCard : BaseCard(){
    var mISportControlSpi : ISportControlSpi? = null

    override fun bindData(remoteViews: IRemoteInterface) {
        LogUtil.logInfo(
            "bindData"
        )
    }

    override fun onCreate() {
        super.onCreate()
        // When several implementations are found, the last one kept wins; when none are found, the
        // field stays null.
        for (spi in ServiceLoader.load(
            ISportControlSpi::class.java,
            javaClass.classLoader
        )) {
            mISportControlSpi = spi
        }
    }

    override fun onViewCreate(remoteViews: IRemoteInterface) {
        super.onViewCreate(remoteViews)
        if(mISportControlSpi == null){
            return
        }

        mISportControlSpi?.let { spi ->
            mCoroutineScope.launch {
                // collect suspends for as long as the flow emits and the scope is active.
                spi.sportStateFlow.collect{
                    onSportStateChange(it.first, it.second)
                }
            }
        }
    }

    open fun onSportStateChange(first: Int, sportData2: ISportControlSpi.SportData?) {
        LogUtil.logInfo(
            "onSportStateChange"
        )
    }
}
