/*
 * Receives the logout result and does nothing with it.
 */
package com.transsion.common.api

class LogoutSuccessHandler : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {

    }
}
