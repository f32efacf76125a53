/*
 * Starts an activity when the card is created, using the action and text from its data bundle;
 * binding only logs the data.
 */
package com.transsion.healthlife.appwidget

import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.utils.Utils

class OpenAppCard: BaseCard() {

    var action:String? = null
    var text:String? = null
    override fun bindData(remoteViews: IRemoteInterface) {
        LogUtil.logInfo(" bindData $mData")
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.logInfo(" onCreate OpenAppCard $mData")
        // Without a data bundle nothing is started, and missing text becomes an empty string.
        mData?.let {
            val action = it.getString("action", "com.transsion.healthlife.widgetClick.OpenApp_sport")
            val text = it.getString("text","")

            Utils.startActivity(globalContext, action, text)
        }

    }
}
