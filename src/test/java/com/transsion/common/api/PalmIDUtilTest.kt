package com.transsion.common.api

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adid.AdvertisingIdHolder
import cloud.health.HealthServer
import com.transsion.baselib.net.GslbUtil
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.palmsdk.PalmID
import et.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Sign-in, token refresh and sign-out through PalmIDUtil, with the sign-in service
 * answering as no server would (the stand-in), so nobody is signed in. The cloud sync after
 * a sign-in, with an account the test signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PalmIDUtilTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        PalmID.c_4 = null
        PalmIDUtil.palmId = null
        PalmIDUtil.token = ""
        PalmIDUtil.init()
        for (i in 0 until 250) {
            if (PalmIDUtil.palmId != null) break
            Thread.sleep(20)
        }
        assertNotNull("init creates the SDK client", PalmIDUtil.palmId)
    }

    private fun <T> stored(key: String, default: T): T = runBlocking { DataStoreUtil.output(app, key, default) }

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun signInWithNoServerAnsweringReportsANetworkErrorAndStaysSignedOut() {
        val status = runBlocking { PalmIDUtil.login(null, app) }
        assertEquals(PalmIDUtil.statusNetworkError, status)
        assertFalse(PalmIDUtil.isLoggedIn())
        assertEquals("", PalmIDUtil.token)
    }

    @Test
    fun aFailedTokenRefreshGivesFalseWithoutASecondLogin() {
        val refreshed = runBlocking { PalmIDUtil.refreshToken(CoroutineScope(Dispatchers.IO)) }
        assertFalse(refreshed)
        assertEquals("", PalmIDUtil.token)
    }

    @Test
    fun theSignOutBroadcastClearsTheStoredProfile() {
        runBlocking {
            DataStoreUtil.input(app, "user_name", "Ann")
            DataStoreUtil.input(app, "avatar_url", "file:///avatar.png")
        }
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("intent.action.inner.SIGN_OUT"))
        waitFor { stored("user_name", "x") == "" && stored("avatar_url", "x") == "" }
        assertEquals("", stored("user_name", "x"))
        assertEquals("", stored("avatar_url", "x"))
    }

    @Test
    fun aSuccessfulLogoutClearsTheTokenAndThePalmOpenId() {
        PalmIDUtil.token = "token-1"
        runBlocking { UserRepository.setPalmOpenId("open-1") }
        PalmIDUtil.palmId!!.logout(LogoutCallback(CoroutineScope(Dispatchers.IO)))
        waitFor { PalmIDUtil.token == "" && stored("open_id_palm", "x") == "" }
        assertEquals("", PalmIDUtil.token)
        assertEquals("", stored("open_id_palm", "x"))
    }

    /** The cloud client is set up once a process; set it up again for the host under key_url. */
    @Test
    fun aSignedInUsersLoginFollowUpUploadsTheChangedHeightToTheHealthCloud() {
        val cloud = HealthServer().apply { account = "open-1" }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val height = stored("key_height", 170)
        try {
            runBlocking {
                DataStoreUtil.input(app, "key_url", cloud.url())
                DataStoreUtil.input(app, "key_height", 182)
                DataStoreUtil.input(app, "key_change_height", true)
            }
            resetCloudClient()
            PalmID.signedIn = "open-1"
            assertEquals(0, runBlocking { PalmIDUtil.login(null, app) })
            assertEquals("{\"openid\":\"open-1\",\"stature\":\"182\"}", cloud.profiles.firstOrNull())
            assertFalse("the change is no longer pending", stored("key_change_height", true))
            waitFor { stored("open_id_palm", "") == "open-1" }
        } finally {
            PalmID.signedIn = null
            cloud.stop()
            runBlocking {
                for (key in listOf("key_url", "open_id", "open_id_palm")) DataStoreUtil.input(app, key, "")
                DataStoreUtil.input(app, "key_height", height)
                DataStoreUtil.input(app, "key_change_height", false)
            }
            resetCloudClient()
            PalmIDUtil.token = ""
        }
    }

    /** The cloud host: a domain lookup with no answer gives the default domain, advertising ID or not. */
    @Test
    fun aDomainLookupWithNoAnswerGivesTheDefaultDomainAlsoWithAnAdvertisingId() {
        AdvertisingIdHolder.advertisingId = "gaid-1"
        try {
            assertEquals("api.health.example", runBlocking { GslbUtil.getUrl(app, "api.health.example") })
        } finally {
            AdvertisingIdHolder.advertisingId = ""
        }
    }

    /** A month query's continuation, once resumed, hands on the result instead of querying again. */
    @Test
    fun aResumedMonthQueryContinuationHandsOnItsResult() {
        val delivered = mutableListOf<Any?>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) { delivered.add(it.getOrNull()) }
        val records = mutableListOf(MotionRecordEntity())
        UserRepositoryGetTotalMonthCyclingData1(UserRepository, completion).resumeWith(Result.success(records))
        UserRepositoryGetTotalMonthData1(UserRepository, completion).resumeWith(Result.success(Pair(1, records)))
        assertEquals(listOf(records, Pair(1, records)), delivered)
    }
}
