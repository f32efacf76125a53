/*
 * Not a fun interface, so Kotlin callers must pass an object rather than a lambda.
 */
package com.transsion.common.view

interface OnTouchOutsideListener {
    fun onTouchOutside()
}
