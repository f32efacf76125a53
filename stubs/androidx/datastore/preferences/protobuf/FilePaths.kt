package androidx.datastore.preferences.protobuf

import java.io.File

/** A shrunk file helper (shrunk name j_2; its library is not known): whether a file exists at a path. */
object FilePaths {
    @JvmStatic
    fun exists(path: String?): Boolean = path != null && File(path).exists()
}
