/*
 * Carries a compression method call and its result through ImageSaveTask's compress path.
 */
package imagecompress

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class CompressRequest(
        val methodCall: MethodCall,
        result: MethodChannel.Result
): ResultHolder(result) {
    companion object {
        val kind: Int = 0
    }
}
