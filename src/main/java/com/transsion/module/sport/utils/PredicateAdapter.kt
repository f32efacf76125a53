/*
 * Adapts a Kotlin (Any?) -> Boolean lambda to java.util.function.Predicate. test returns the
 * lambda's result.
 */
package com.transsion.module.sport.utils

import java.util.function.Predicate

class PredicateAdapter(private val function: (Any?) -> Boolean): Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function(t)
    }
}
