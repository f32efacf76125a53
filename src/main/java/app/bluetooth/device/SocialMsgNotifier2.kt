package app.bluetooth.device

import com.evmero.protocol.listener.data.ISocialMsgDataListener
import com.evmero.protocol.model.datas.FunctionSocailMsgData

/**
 * A social message support reply waiting to be handed to its listener.
 */
class SocialMsgNotifier2(
    @JvmField val listener: ISocialMsgDataListener,
    @JvmField val data: FunctionSocailMsgData,
)
