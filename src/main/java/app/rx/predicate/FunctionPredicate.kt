/*
 * Adapts a Kotlin function to java.util.function.Predicate by invoking it in each test.
 */
package app.rx.predicate

import java.util.function.Predicate

class FunctionPredicate(private val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function.invoke(t)
    }

}
