/*
 * Implements c_2 by passing each CorruptionException given to a straight to produceNewData and
 * returning whatever value that lambda builds.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.c_2
import java.io.IOException

/**
 * 数据损坏时通过 produceNewData 生成新数据
 */
class CorruptionHandler<T>(
    val produceNewData: (CorruptionException) -> T
) : c_2<T> {
    @Throws(IOException::class)
    override fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
