/*
 * Replies to each message with the result of api.isEnabled() in a one-element list; the incoming
 * message itself is ignored.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

class IsEnabledHandler(private val api: WakelockPlusApi) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    var wrapped: List<Any?>
    try {
      wrapped = listOf<Any?>(api.isEnabled())
    } catch (exception: Throwable) {
      // ErrorReplies.wrapError turns any throwable into the reply, so the reply below is still
      // sent.
      wrapped = ErrorReplies.wrapError(exception)
    }
    reply.reply(wrapped)
  }
}
