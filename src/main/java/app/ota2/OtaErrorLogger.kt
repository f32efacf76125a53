package app.ota2

import iz.g_2

object OtaErrorLogger : g_2<Throwable> {

    /**
     * Only logs under the Fc#OtaDfuProcess tag; the emitter is left untouched.
     */
    override fun accept(throwable: Throwable) {
        r90.a_2.a.o("Fc#OtaDfuProcess")
        r90.a_2.a.m(throwable)
    }
}
