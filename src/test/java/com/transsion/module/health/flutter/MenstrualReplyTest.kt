package com.transsion.module.health.flutter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The menstrual card: the health view model and start-up wait on Dart's replies to
 * get_menstrual_card_status, get_menstrual_data and clear_menstrual_local_data through these bridges.
 * Only a reply of the expected type resumes the waiting caller with a value; a Boolean bridge
 * answers false to anything else.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenstrualReplyTest {

    private fun <T> await(reply: (kotlinx.coroutines.CancellableContinuation<T>) -> Unit): T? = runBlocking(Dispatchers.Default) {
        withTimeoutOrNull(500) { suspendCancellableCoroutine<T> { reply(it) } }
    }

    @Test
    fun aReplyOfTheExpectedTypeResumesTheCaller() {
        assertEquals(2, await<Int> { MenstrualCardStatusResult(it).success(2) })
        assertEquals(mapOf("cycle" to 28), await<Map<String, Any>> { MenstrualDataResult(it).success(mutableMapOf("cycle" to 28)) })
        assertEquals(true, await<Boolean> { ClearMenstrualLocalDataResult(it).success(true) })
        assertEquals(3, await<Int> { PhoneHeartBloodDateSourceResult(it).success(3) })
    }

    @Test
    fun anotherTypeOrNotImplementedLeavesTheCallerWaiting() {
        assertNull(await<Int> { MenstrualCardStatusResult(it).success("2") })
        assertNull(await<Map<String, Any>> { MenstrualDataResult(it).success(listOf(28)) })
    }

    @Test
    fun aBooleanBridgeAnswersFalseOnAnotherTypeAnErrorOrNotImplemented() {
        assertEquals(false, await<Boolean> { ClearMenstrualThreeElementsResult(it).success(1) })
        assertEquals(false, await<Boolean> { ClearMenstrualLocalDataResult(it).notImplemented() })
        assertEquals(false, await<Boolean> { WatchConnectedCallback(it).error("error", null, null) })
    }
}
