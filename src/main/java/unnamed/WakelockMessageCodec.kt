/*
 * Extends the standard codec so that ToggleMessage and IsEnabledMessage are sent as a type tag
 * followed by a one-element list holding their Boolean. Every other value uses the standard
 * encoding.
 */
package unnamed

import io.flutter.plugin.common.StandardMessageCodec

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class WakelockMessageCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      129.toByte() -> {
        // A payload that isn't a list decodes to null rather than throwing.
        return (readValue(buffer) as? List<Any?>)?.let {
          ToggleMessage(
            it[0] as Boolean?
          )
        }
      }
      130.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          IsEnabledMessage(
            it[0] as Boolean?
          )
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is ToggleMessage -> {
        // The tag written here must match the one that readValueOfType checks.
        stream.write(129)
        writeValue(stream, listOf(value.enable))
      }
      is IsEnabledMessage -> {
        stream.write(130)
        writeValue(stream, listOf(value.enabled))
      }
      else -> super.writeValue(stream, value)
    }
  }
}
