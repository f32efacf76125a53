/*
 * Fetches URL content from the shared client, with language appended as the last path segment.
 */
package com.transsion.common.api

suspend fun fetchFeedbackUrl(language: String) =
    UserRepository.mClient.getUrlContent("https://api.health.example/health/questionnaire/sys/language/$language")
