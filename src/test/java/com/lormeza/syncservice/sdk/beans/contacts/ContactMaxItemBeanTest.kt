package com.lormeza.syncservice.sdk.beans.contacts

import org.junit.Assert.assertEquals
import org.junit.Test

/** The watch's reply to the contact capacity query: version, a skipped byte, then the count as one unsigned byte. */
class ContactMaxItemBeanTest {

    @Test
    fun aWatchHolding200ContactsReports200() {
        val reply = byteArrayOf(1, 0, 200.toByte())

        assertEquals(200, ContactMaxItemBean(reply).maxSum)
    }
}
