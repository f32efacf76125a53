/*
 * Returns the repository's id, turning null into an empty string.
 */
package com.transsion.common.api

class PamlOpenIdRequest : suspend () -> String {

    override suspend fun invoke(): String {
        return UserRepository.getPamlOpenId().orEmpty()
    }
}
