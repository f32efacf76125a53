/*
 * An OkHttp interceptor that stamps each outgoing request with app, device, tracing and signing
 * headers before passing it on. Values are built inside runBlocking because the token supplier is
 * a suspend function, so the calling thread waits for the token. Requests carrying a
 * NoNeedAuthorization header get an empty Authorization value instead of a token. The sign header
 * is an MD5 of the upper-cased app name plus the same timestamp sent as Date.
 */
package com.transsion.baselib.net

import app.adid.AdvertisingIdHolder
import android.app.Application
import android.os.Build
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.utils.format2
import com.transsion.watchute.formatTimestamp
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import source.SocialAppSwitchesSource

class HeadInterceptor constructor(
    private val application: Application,
    private val appName: String,
    private val getToken: suspend () -> String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A new formatter per call keeps concurrent requests from sharing a SimpleDateFormat,
        // which is not thread-safe.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        var request = chain.request()
        runBlocking {
            // Empty when no provider is set or it returns null, which makes the Referer just "::".
            val baseUrl = RetrofitClient.urlProvider?.invoke() ?: ""
            val auth = if (request.headers.names()
                    .contains("NoNeedAuthorization")
            ) "" else getToken()
            val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
            // With logging enabled the agent reads like "myapp android test" instead of carrying
            // the version name.
            val userAgent = "${appName.lowercase()} android ${if (RetrofitClient.logEnabled) "test" else versionName}"
            val date = dateFormat.formatTimestamp()
            val builder = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("eDevId", "1000")
                .header("transId", UUID.randomUUID().toString())
                .header("appVersion", versionName)
                .header("appName", appName)
                .header("User-Agent", userAgent)
                .header(
                    "Referer", if (baseUrl.isEmpty()) "::" else "%s:%s:%s".format2(
                        try {
                            // A failure reading the advertising ID leaves that part empty instead
                            // of failing the request; the Referer takes the form
                            // gaid:source:baseUrl.
                            AdvertisingIdHolder.getAdvertisingId().apply { BaseLibLogger.INSTANCE.info("gaid:$this") }
                        } catch (e: Exception) {
                            ""
                        },
                        SocialAppSwitchesSource.getSource(), baseUrl)
                )
                .header("Authorization", auth)
                .header("gaid", try { AdvertisingIdHolder.getAdvertisingId().apply { BaseLibLogger.INSTANCE.info("gaid:$this") } } catch (e: Exception) { "" })
                .header("brand", Build.BRAND)
                .header("deviceModel", Build.MODEL)
                .header("Date", date)
                .header("language", application.resources.configuration.locales.get(0).toString())
            // Reusing date keeps the signature in step with the Date header; a null MD5 result
            // sends an empty sign.
            val signStr = Md5Util.md5(appName.uppercase() + date)
            request = builder
                .header("sign", signStr ?: "")
                .build()
        }
        var response: Response? = null
        try {
            response = chain.proceed(request)
        } catch (throwable: Throwable) {
            // Any failure further down the chain is rethrown as IOException, the type OkHttp
            // expects interceptors to throw.
            throw IOException(throwable)
        }
        if (null != response) {
            return response
        }
        throw IOException("internal error")
    }
}
