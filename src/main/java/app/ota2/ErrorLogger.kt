package app.ota2

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    /**
     * The error is logged under the OtaManager tag and not rethrown.
     */
    override fun accept(e: Throwable) {
        r90.a_2.a.o("Fc#OtaManager===")
        r90.a_2.a.m(e)
    }
}
