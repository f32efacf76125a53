package fileutils

import java.io.File

/**
 * Copies the sport module's log folders.
 */
object ResultLogger {

    /**
     * Copies the file or folder at [from] to [to], replacing what is there; a missing source
     * copies nothing.
     */
    @JvmStatic
    fun copyFile(from: String, to: String) {
        val source = File(from)
        if (source.exists()) {
            source.copyRecursively(File(to), overwrite = true)
        }
    }
}
