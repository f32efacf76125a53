/*
 * Passes the ToggleMessage in the first list element to api.toggle, then replies with [null] on
 * success or a wrapped error on failure.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

class ToggleHandler(private val api: WakelockPlusApi) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    // These casts run outside the try, so a malformed message throws here before any reply is
    // sent.
    val args = message as List<Any?>
    val messageArg = args[0] as ToggleMessage
    var wrapped: List<Any?>
    try {
      api.toggle(messageArg)
      wrapped = listOf<Any?>(null)
    } catch (exception: Throwable) {
      wrapped = ErrorReplies.wrapError(exception)
    }
    reply.reply(wrapped)
  }
}
