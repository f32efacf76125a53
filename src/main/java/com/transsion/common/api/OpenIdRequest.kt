/*
 * Returns the open id held by PalmIDUtil at each invocation.
 */
package com.transsion.common.api

class OpenIdRequest : suspend () -> String {

    override suspend fun invoke(): String {
        return PalmIDUtil.openId
    }
}
