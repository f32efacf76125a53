package com.transsion.baselib.net

import android.app.Application
import android.text.TextUtils
import app.adid.AdvertisingIdHolder
import com.transsion.baselib.utils.BaseLibLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object GslbUtil {
    suspend fun getUrl(application: Application,domainUrl:String): String {
        var url = ""
        var getUrlJob: Job? = null
        val job = CoroutineScope(Dispatchers.IO).launch() {
            DomainUtil.getGSLBResponseMessage(application,domainUrl) { result ->
                url = result
                // Cancelling the job ends the join below as soon as a result arrives.
                getUrlJob?.cancel()
            }
        }.also {
            getUrlJob = it
        }
        job.join()
        if(TextUtils.isEmpty(url)){
            val gaid = AdvertisingIdHolder.getAdvertisingId()
            // The domain fallback applies only with no advertising ID. With one, an empty string
            // is returned and init fails.
            if(TextUtils.isEmpty(gaid)){
                BaseLibLogger.INSTANCE.info("gslb gaid is empty,so use default deomain")
                //使用默认域名
                url = domainUrl
            }
        }
        return url
    }
}
