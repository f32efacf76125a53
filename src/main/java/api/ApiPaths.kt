package api

import android.text.TextUtils
import com.transsion.baselib.utils.DataStoreUtil
import et.AppContextHolder
import kotlinx.coroutines.runBlocking

/**
 * The account server's URLs: the host is the one the app keeps under key_url (DataStore), as
 * RetrofitClient reads it; a stored value with its own scheme is used as it is, a bare host
 * gets https.
 */
object ApiPaths {
    private const val URL_KEY = "key_url"

    /** The server environment: 1 and 2 test, 3 pre, any other production (the third-party bind page's host). */
    @JvmField
    var environment = 0

    @JvmStatic
    fun resolve(path: String): String {
        val host = runBlocking { DataStoreUtil.output(AppContextHolder.get(), URL_KEY, "") }
        val base = if (TextUtils.isEmpty(host) || host.contains("://")) host else "https://$host"
        return base.trimEnd('/') + path
    }

    @JvmStatic
    fun getPath(path: String): String = resolve(path)

    @JvmStatic
    fun url(path: String): String = resolve(path)
}
