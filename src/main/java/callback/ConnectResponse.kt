package callback

import com.inuker.bluetooth.library.model.BleGattProfile
import com.evmero.protocol.listener.base.IConnectResponse
import com.transsion.common.utils.LogUtil

/**
 * The VP watch's answer to a connect request: logged; the connection state comes through the
 * state listener.
 */
class ConnectResponse : IConnectResponse {
    override fun connectState(status: Int, profile: BleGattProfile?, hasService: Boolean) {
        LogUtil.logInfo("VpWatchDevice, connectState: status=$status, hasService=$hasService")
    }
}
