package app.ota2

import io.reactivex.rxjava3.functions.Consumer

object OtaErrorLogger : Consumer<Throwable> {

    /**
     * Only logs under the Fc#OtaDfuProcess tag; the emitter is left untouched.
     */
    override fun accept(throwable: Throwable) {
        r90.a_2.a.o("Fc#OtaDfuProcess")
        r90.a_2.a.m(throwable)
    }
}
