package callback

import com.evmero.protocol.listener.data.IUIOprateListener
import com.evmero.protocol.model.datas.UiData
import com.transsion.common.utils.LogUtil

/**
 * The VP watch's answer to a custom dial layout: logged.
 */
class CustomWatchUiListener : IUIOprateListener {
    override fun onUIOprateCallckback(uiData: UiData?) {
        LogUtil.logDebug("setCustomWacthUi result: $uiData")
    }
}
