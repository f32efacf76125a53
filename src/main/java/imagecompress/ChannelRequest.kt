/*
 * Pairs an incoming method call with the holder that answers it once.
 */
package imagecompress

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ChannelRequest(
        val methodCall: MethodCall,
        result: MethodChannel.Result
): ResultHolder(result) {
}
