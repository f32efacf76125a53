/*
 * Marks a shared completion flag when the user step finishes.
 */
package com.transsion.common.api

import kotlin.jvm.internal.Ref

internal suspend fun UserRepository.setUserDone(userDone: Ref.BooleanRef, t: Any?) {
    userDone.element = true
}
