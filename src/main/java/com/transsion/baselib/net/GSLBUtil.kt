/*
 * Two helpers resolve a domain for network calls; each suspends until an IO coroutine ends and
 * falls back to the given default. GSLBUtil starts DomainConfig and waits up to 5 seconds, and
 * either init callback cancels the waiting job, so join returns early. GslbUtil asks DomainUtil
 * for a result and returns the default domain when that result is empty.
 */
package com.transsion.baselib.net

import android.content.Context
import com.transsion.baselib.utils.BaseLibLogger
import gslb.DomainConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import android.app.Application
import android.text.TextUtils
import app.adid.AdvertisingIdHolder

object GSLBUtil {

    suspend fun getUrl(context: Context, defaultDomain: String): String? {
        val domain = Ref.ObjectRef<String?>()
        // Starting at defaultDomain means a failed init or a timeout returns it unchanged.
        domain.element = defaultDomain
        // Held in a Ref so callbacks created inside the job can cancel that same job.
        val job = Ref.ObjectRef<Job>()
        // The init callbacks cancel this job, cutting the 5 s wait short
        job.element = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            DomainConfig.initialize(context, arrayOf(defaultDomain), object : DomainConfig.InitCallback {
                override fun onInitFail() {
                    BaseLibLogger.INSTANCE.info("gslb onInitFail")
                    job.element?.cancel()
                }

                override fun onInitSuccess(map: HashMap<out Any, out Any>?) {
                    BaseLibLogger.INSTANCE.info("gslb onInitSuccess map:$map")
                    domain.element = DomainConfig.getDomain(defaultDomain, true)
                    BaseLibLogger.INSTANCE.info("gslb domain:${domain.element}")
                    job.element?.cancel()
                }
            })
            // The timeout: with no callback within 5000 ms the block ends normally and the domain
            // stays at its default.
            delay(5000)
            BaseLibLogger.INSTANCE.info("gslb over time")
        }
        // With LAZY start the body runs only once join is called, after job.element is set, so the
        // callbacks always find it assigned.
        job.element.join()
        return domain.element
    }
}

object GslbUtil {
    suspend fun getUrl(application: Application,domainUrl:String): String {
        var url = ""
        var getUrlJob: Job? = null
        // join returns when the callback cancels this job or the launched block completes.
        val job = CoroutineScope(Dispatchers.IO).launch() {
            DomainUtil.getGSLBResponseMessage(application,domainUrl) { result ->
                url = result
                getUrlJob?.cancel()
            }
        }.also {
            getUrlJob = it
        }
        job.join()
        if(TextUtils.isEmpty(url)){
            // The advertising ID is only checked for logging and does not change the returned URL.
            val gaid = AdvertisingIdHolder.getAdvertisingId()
            // With no result the default domain is used, with or without an advertising ID.
            if(TextUtils.isEmpty(gaid)){
                BaseLibLogger.INSTANCE.info("gslb gaid is empty,so use default deomain")
            }
            //使用默认域名
            url = domainUrl
        }
        return url
    }
}
