package files

import java.io.File

object FileBytes {
    @JvmStatic
    fun read(file: File): ByteArray = file.readBytes()
}
