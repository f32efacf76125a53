package app.ota2

import iz.g_2

object ErrorLogger : g_2<Throwable> {
    /**
     * The error is logged under the OtaManager tag and not rethrown.
     */
    override fun accept(e: Throwable) {
        r90.a_2.a.o("Fc#OtaManager===")
        r90.a_2.a.m(e)
    }
}
