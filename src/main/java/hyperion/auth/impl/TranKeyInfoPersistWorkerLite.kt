/*
 * Saves and reads an integer key type per alias through a HapAliasStore, stored as decimal text,
 * so 3 becomes "3".
 */
package hyperion.auth.impl

import com.transsion.security.aosp.hap.base.interstore.HapAliasStore
import kotlinx.coroutines.coroutineScope

object TranKeyInfoPersistWorkerLite {

    suspend fun saveKeyType(delegate: HapAliasStore, alias: String, type: Int) {
        coroutineScope<Unit> {
            delegate.put(alias, type.toString())
        }
    }

    suspend fun getKeyType(delegate: HapAliasStore, alias: String): Int? {
        return coroutineScope {
            // Gives null when the alias has no entry; a stored value that isn't a decimal integer
            // makes toInt throw NumberFormatException.
            delegate.get(alias)?.toInt()
        }
    }
}
