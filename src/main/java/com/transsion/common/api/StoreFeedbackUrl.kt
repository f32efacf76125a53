/*
 * Puts the fetched feedback URL into the caller's non-null String ref.
 */
package com.transsion.common.api

import kotlin.jvm.internal.Ref

suspend fun storeFeedbackUrl(url: String, result: Ref.ObjectRef<String>) {
    result.element = url
}
