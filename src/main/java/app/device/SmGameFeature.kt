/*
 * Construction initializes SMGameClient with the application context and fixed arguments, then
 * registers a GameSensorListener. The commander is exposed as a CommandSender.
 */
package app.device

import android.app.Application
import com.tenmeter.smlibrary.utils.SMGameClient

class SmGameFeature(
    context: Application,
    apiKey: String,
    commander: DeviceCommander
) : GameApi {
    val commands: CommandSender = commander

    init {
        SMGameClient.init(context, "VjFaV1lXRXhaSE5hUld4U1ltNUNXRmxVUm5kaFJuQkdXa1pPVkZadVFr", "示例应用")
        SMGameClient.getInstance().setGameGSensorListener(GameSensorListener())
    }

}
