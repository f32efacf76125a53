/*
 * Declares a private suspend function with an empty body; calling it does nothing.
 */
package com.transsion.common.flutter

private suspend fun threeCircleHasStep1() {
}
