// Stands in for the IoT-card SDK's WatchDialManager, the link to the OS IoT-card service (the phone
// maker's launcher service, not on this host): register hands the service the app's card callback, which
// the service reads when it asks the app for its cards. With no service here, the callback is only kept.
package com.transsion.iotcardsdk

import android.content.Context
import com.transsion.iotcardsdk.bean.IotCardTemplateBean

object WatchDialManager {
    @Volatile
    private var cardsCallback: (() -> Map<String, List<IotCardTemplateBean>>)? = null

    fun register(context: Context, callback: () -> Map<String, List<IotCardTemplateBean>>) {
        cardsCallback = callback
    }
}
