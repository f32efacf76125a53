/*
 * Builds one shared Retrofit instance. First it picks the host from a stored value, from the
 * domain argument, or from a GslbUtil lookup, and keeps the chosen host in DataStoreUtil. Because
 * retrofit is lateinit, init must finish with true before retrofit is read. Later calls return
 * true at once and do not rebuild anything. The OkHttp client adds HeadInterceptor before the
 * logging interceptor, so logging sees each request after HeadInterceptor has handled it.
 */
package com.transsion.baselib.net

import android.app.Application
import android.text.TextUtils
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    lateinit var retrofit: Retrofit
    var initialized = false
    var urlProvider:(suspend ()->String)? = null
    var logEnabled = false
    private val urlKey  = "key_url"
    suspend fun init(
        application: Application,
        domain: String,
        path: String,
        signKale: String,
        isDebug:Boolean,
        isLog:Boolean,
        urlProvider:(suspend ()->String)?,
        getToken:(suspend ()->String)
    ): Boolean {
        return if (initialized) true else {
            this.urlProvider = urlProvider
            logEnabled = isLog
            // An empty default means no host has been stored yet.
            var url = DataStoreUtil.output(application, urlKey, "")
            // A test domain replaces the stored host only when one already exists. On a first run
            // the url is empty, so control falls through to the GSLB lookup below.
            if (!TextUtils.isEmpty(url) && domain.contains("test")) {
                DataStoreUtil.input(application, urlKey, domain)
                url = domain
            }else if (TextUtils.isEmpty(url) || url.contains("test")) {
                url = GslbUtil.getUrl(application, domain)
                // Returning false leaves initialized false, so a later call can try the lookup
                // again.
                if(TextUtils.isEmpty(url)){
                    //域名获取不成功直接返回
                    return false
                }else{
                    DataStoreUtil.input(application, urlKey, url)
                }
            }
            BaseLibLogger.INSTANCE.info("url:$url")

            val retrofit = Retrofit.Builder()
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // Full request and response bodies are logged only in debug builds.
                level = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
            val headInterceptor = HeadInterceptor(application,signKale,getToken)
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(headInterceptor)
                .addInterceptor(loggingInterceptor)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .connectionPool(
                    ConnectionPool(8, 15, TimeUnit.SECONDS)
                )
                .build()
            this.retrofit = retrofit
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // a stored host with its own scheme (this machine's stand-in) is used as it is
                .baseUrl(if (url.contains("://")) "$url$path" else "https://$url$path")
                .build()
            // This is set only after build succeeds, so a failed build lets the next init call try
            // again.
            initialized = true
            true
        }
    }
}
