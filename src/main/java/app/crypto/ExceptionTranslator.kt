/*
 * Maps an IllegalStateException whose message is an integer code to a more specific exception,
 * keeping the original as its cause. Any other exception, or an unlisted code, is returned
 * unchanged.
 */
package app.crypto

import android.util.Log

// Translates numeric error codes carried in IllegalStateException messages into readable exceptions
object ExceptionTranslator {
    /**
     * JvmStatic lets Java callers write ExceptionTranslator.translate directly instead of going
     * through INSTANCE.
     */
    @JvmStatic
    fun translate(origin: Exception): Exception {
        // Logs every input at info level, whether or not it is translated.
        Log.i("ExTranslate", "origin:$origin")
        return when (origin) {
            is IllegalStateException -> {
                // A null or non-numeric message gives null and falls to else, returning origin.
                // For example, "-302" yields IllegalArgumentException("specified key already
                // exists!!") with origin as its cause, while "-999" returns origin itself. Codes
                // group by hundreds: -100s for arguments, -200s for license and storage access,
                // -300s for keys and storage.
                when (origin.message?.toIntOrNull()) {

                    -100 -> IllegalArgumentException("incorrect argument size!", origin)
                    -101 -> IllegalArgumentException("incorrect argument type!", origin)

                    -300 -> IllegalArgumentException("specified key type not correct!!", origin)
                    -301 -> IllegalArgumentException("specified key not exist!!", origin)
                    -302 -> IllegalArgumentException("specified key already exists!!", origin)
                    -303 -> IllegalStateException("illegal use to persist storage!! you must remove previous one before reuse it", origin)
                    -304 -> IllegalStateException("incorrect size of aad[${Byte.MIN_VALUE} - ${Byte.MAX_VALUE}]", origin)

                    // license error code
                    -200 -> SecurityException("Must call configure method first to supply SDK authorization code!!", origin)
                    -201 -> SecurityException("SDK authorization code invalid!!", origin)
                    -202 -> SecurityException("id not match!", origin)
                    -203 -> SecurityException("time over!", origin)
                    -204 -> SecurityException("License changed!", origin)

                    // persist storage error code
                    -210 -> SecurityException("illegal access due to password error!", origin)
                    -211 -> SecurityException("illegal access to persist storage!", origin)

                    -1 -> RuntimeException("", origin)
                    -1000 -> IllegalStateException("something went wrong!!", origin)
                    else -> origin
                }
            }
            else -> origin
        }
    }
}
