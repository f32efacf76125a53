/*
 * Suspending extension on CrpWatchConnection that just calls getCallMac1.
 */
package com.transsion.devices.watchcrp

suspend fun CrpWatchConnection.getCallMacDeferred() {
	getCallMac1()
}
