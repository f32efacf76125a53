package androidx.datastore.preferences.protobuf

import java.io.File

/** A shrunk file helper (its library is not known): whether a file exists at a path. */
object j_2 {
    @JvmStatic
    fun l(path: String?): Boolean = path != null && File(path).exists()
}
