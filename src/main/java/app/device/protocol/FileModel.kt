/*
 * Maps the extension after a file name's last dot, ignoring case, to a type byte: bin 0, txt 1,
 * png/jpg/jpeg/gif 2, anything else -1.
 */
package app.device.protocol

import java.util.Locale

internal data class FileModel(private val fileName: String) {
    val fileType: Byte
        get() {
            val dotIndex = fileName.lastIndexOf('.')
            // No dot, or a trailing dot as in "notes.", gives null and so -1, while "Photo.JPG"
            // gives 2.
            val method = if (dotIndex != -1 && fileName.length > dotIndex + 1) fileName.substring(dotIndex + 1) else null
            return when {
                method == null -> -1
                method.lowercase(Locale.getDefault()) == "bin" -> 0
                method.lowercase(Locale.getDefault()) == "txt" -> 1
                method.lowercase(Locale.getDefault()) == "png" || method.lowercase(Locale.getDefault()) == "jpg" || method.lowercase(
                    Locale.getDefault()
                ) == "jpeg" || method.lowercase(Locale.getDefault()) == "gif" -> 2
                else -> -1
            }
        }
}
