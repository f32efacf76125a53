/*
 * Marks the shared result false on failure and, unlike the others, logs nothing.
 */
package com.transsion.common.api

import kotlin.jvm.internal.Ref

class SetUserErrorHandler(val result: Ref.BooleanRef) :
    (String) -> Unit {

    override fun invoke(p1: String) {
        result.element = false
    }
}
