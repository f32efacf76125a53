/*
 * Suspends while UserRepository.mClient fetches the privacy agreement for the language.
 */
package com.transsion.common.api

suspend fun privacyLinkFetch(language: String) = UserRepository.mClient.getPrivacyAgreement(language)
