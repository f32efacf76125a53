package account.api

import account.AccountManager
import account.network.AccountApiCallback
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import base.BaseActivity
import cloud.LocalServer
import cloud.account.AccountServer
import com.sun.net.httpserver.HttpExchange
import com.google.gson.JsonParser
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.xuanniao.account.center.view.UserCenterActivity
import com.transsion.xuanniao.account.comm.mvpbase.BaseData
import com.transsion.xuanniao.account.model.data.AccountRes
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** The profile request through the account network layer, against the stand-in account server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountApiTest {
    private lateinit var app: Application
    private lateinit var server: AccountServer
    private lateinit var activity: BaseActivity
    private var profile: AccountRes? = null
    private var error: BaseData? = null

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        server = AccountServer()
        runBlocking { DataStoreUtil.input(app, "key_url", server.url()) }
        server.accessToken = "a1"
        server.refreshToken = "r1"
        server.profile.addProperty("nickname", "Ann")
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun callback() = object : AccountApiCallback<AccountRes>(activity, AccountRes::class.java) {
        override fun onDataReceived(requestTag: String?, data: AccountRes) {
            profile = data
        }

        override fun showError(baseData: BaseData, requestTag: String?) {
            error = baseData
            super.showError(baseData, requestTag)
        }

        override fun onKeyApplied() {
            AccountApi.getProfile(activity, this)
        }
    }

    private fun awaitAnswer() {
        val end = System.currentTimeMillis() + 20_000
        while (profile == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun getProfileRegistersTheKeyThenReadsTheEncryptedProfile() {
        AccountManager.Holder.INSTANCE.saveTokens(app, "a1", "r1")

        AccountApi.getProfile(activity, callback())
        awaitAnswer()

        assertEquals("Ann", profile!!.nickname)
        assertEquals(
            listOf("/sdk/account/get-profile-crypt", "/sdk/config/apply-key", "/sdk/account/get-profile-crypt"),
            server.received.map { it.path })
        assertEquals(AccountManager.Holder.INSTANCE.getPublicKey(app),
            server.publicKeys[AccountManager.Holder.INSTANCE.getKeyId(app)])
        val sent = JsonParser.parseString(server.received.last().body).asJsonObject
        assertEquals("sign", sent["sign"].asString)
        assertEquals("1", sent["enableBase64Img"].asString)
    }

    @Test
    fun anExpiredAccessTokenIsRenewedAndTheRequestRetried() {
        AccountManager.Holder.INSTANCE.saveTokens(app, "a0", "r1")

        AccountApi.getProfile(activity, callback())
        awaitAnswer()

        assertEquals("Ann", profile!!.nickname)
        AccountManager.Holder.INSTANCE.refreshCache(app)
        assertEquals("a1+", AccountManager.Holder.INSTANCE.config!!.token)
        assertEquals("r1+", AccountManager.Holder.INSTANCE.config!!.refreshToken)
        assertEquals("/sdk/login/refresh-token", server.received[1].path)
    }

    @Test
    fun aRejectedRefreshTokenFailsSilentlyAndOpensTheUserCentre() {
        AccountManager.Holder.INSTANCE.saveTokens(app, "a0", "stale")

        AccountApi.getProfile(activity, callback())
        awaitAnswer()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(profile)
        assertEquals(400006, error!!.code)
        assertEquals("", error!!.message)
        assertEquals(UserCenterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A server of its own, at key_url, that answers each request by its path; the paths it got. */
    private fun answering(received: MutableList<String>, answer: (String) -> Pair<Int, String>): LocalServer {
        val local = object : LocalServer() {
            override fun handle(exchange: HttpExchange) {
                exchange.requestBody.readAllBytes()
                received.add(exchange.requestURI.path)
                val (status, body) = answer(exchange.requestURI.path)
                sendJson(exchange, status, body)
            }
        }
        runBlocking { DataStoreUtil.input(app, "key_url", local.url()) }
        return local
    }

    @Test
    fun aServerErrorOnTheTokenRefreshIsReported() {
        val local = answering(CopyOnWriteArrayList()) { path ->
            if (path == "/sdk/login/refresh-token") 500 to "{}" else 401 to "{\"code\":401}"
        }
        try {
            AccountManager.Holder.INSTANCE.saveTokens(app, "a0", "r1")

            AccountApi.getProfile(activity, callback())
            awaitAnswer()

            assertNull(profile)
            assertEquals(500, error!!.code)
        } finally {
            local.stop()
        }
    }

    @Test
    fun aClockErrorIsRetriedOnceThenReported() {
        val received = CopyOnWriteArrayList<String>()
        val local = answering(received) {
            400 to "{\"code\":400302,\"errorExtend\":{\"currentTime\":${System.currentTimeMillis() + 3_600_000}}}"
        }
        try {
            AccountApi.getProfile(activity, callback())
            awaitAnswer()
            // a further retry would go out at once
            val end = System.currentTimeMillis() + 1_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(400302, error!!.code)
            assertEquals(2, received.size)
        } finally {
            local.stop()
        }
    }

    @Test
    fun withoutANetworkNothingIsSentAndTheUserIsTold() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)

        AccountApi.getProfile(activity, callback())
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(server.received.isEmpty())
        assertEquals("Net unavailable", ShadowToast.getTextOfLatestToast())
        assertNull(profile)
        assertNull(error)
    }
}
