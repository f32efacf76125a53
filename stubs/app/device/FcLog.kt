// Stands in for the MelriTec SDK's log facade (in no file): tag, then a message, written through Timber.
package app.device

import r90.a_2

object FcLog {
    fun tag(tag: String) = a_2.a.o(tag)

    fun d(message: String, vararg args: Any?) = a_2.a.e(message, *args)

    fun e(message: String, vararg args: Any?) = a_2.a.e(message, *args)

    fun e(t: Throwable, message: String, vararg args: Any?) = a_2.a.n(t, message, *args)
}
