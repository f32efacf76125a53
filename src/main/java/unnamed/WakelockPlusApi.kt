package unnamed

import dev.fluttercommunity.plus.wakelock.NoActivityException

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/**
 * Corresponds to `WakelockPlusApi` in wakelock_plus_platform_interface.
 */
interface WakelockPlusApi {
  /** Toggles the wakelock on and off.  */
  @Throws(NoActivityException::class)
  fun toggle(message: ToggleMessage)

  /** Reports whether the wakelock is enabled.  */
  @Throws(NoActivityException::class)
  fun isEnabled(): IsEnabledMessage

  companion object {
    /** The codec used by WakelockPlusApi. */
    val codec: WakelockMessageCodec by lazy {
      WakelockMessageCodec()
    }

    /**
     * Sets up an instance of `WakelockPlusApi` to handle messages through the `binaryMessenger`.
     */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: WakelockPlusApi?, messageChannelSuffix: String = "") {
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel(
            binaryMessenger, "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler(ToggleHandler(api))
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(
            binaryMessenger, "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler(IsEnabledHandler(api))
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
