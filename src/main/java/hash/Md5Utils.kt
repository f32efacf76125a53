package hash

import java.io.File
import java.security.MessageDigest

object Md5Utils {
    /** The file's MD5 digest in lower-case hex. */
    @JvmStatic
    fun fileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { String.format("%02x", it) }
    }
}
