/*
 * Sends queued JSON rows from the local cloud-upload table to the server, either when a caller
 * asks or when the default network becomes available. The network callback is registered the first
 * time the object is accessed. Each trigger starts an IO coroutine that reads the queue and may
 * wait a random delay. It then takes the uploading flag so that only one pass runs at a time. Each
 * row goes through UserRepository.requestWithLogin: on success the row is deleted, and on failure
 * a rewritten path is saved back to the row.
 */
package com.transsion.common.utils

import android.content.Context
import android.database.sqlite.SQLiteBlobTooBigException
import android.net.ConnectivityManager
import android.net.Network
import et.AppContextHolder
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.CloudUploadEntity
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

object CloudUploadManager {
    /**
     * A pass skips any row whose id is in this set, and the concurrent set can be read safely from
     * the IO coroutine.
     */
    val inFlightIds = CopyOnWriteArraySet<Long>()
    private val callback: CloudNetworkCallback by lazy { CloudNetworkCallback() }
    /**
     * Holds at most one running upload loop: compareAndSet claims it before the loop and the
     * finally block releases it; setUploadState changes it from outside.
     */
    private val uploading = AtomicBoolean(false)

    fun setUploadState(state: Boolean) = uploading.set(state)

    /**
     * Registration failures are only logged, so callers can still start uploads with
     * checkAndUpload.
     */
    init {
        runCatching {
            val cm = AppContextHolder.sApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.registerDefaultNetworkCallback(callback)
        }.onFailure {
            LogUtil.logInfo("CloudUploadManager init fail $it")
        }
    }

    fun checkAndUpload(randomDelay: Boolean) {
        if (!PalmIDUtil.isLoggedIn()) {
            LogUtil.logInfo("not login")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            var list: List<CloudUploadEntity>? = null
            try {
                // asReversed walks rows in the reverse of the DAO's order.
                list = HealthDataBase.getInstance().cloudUploadDao().getAll()?.asReversed()
            } catch (throwable: Throwable) {
                LogUtil.logError("checkAndUpload error $throwable")
                if (throwable is SQLiteBlobTooBigException) {
                    // Remove rows whose blob is too large to be read
                    val dao = HealthDataBase.getInstance().cloudUploadDao()
                    // Each id is read on its own, and a row whose single read still throws is
                    // deleted so the next full read can succeed; list stays null here, so this
                    // pass ends at the empty check.
                    val bigBlobIds = dao.getAllIds()
                    LogUtil.logInfo("cleanBigBlob $bigBlobIds")
                    bigBlobIds?.forEach {
                        try {
                            dao.getById(it.toInt())
                        } catch (e: SQLiteBlobTooBigException) {
                            LogUtil.logInfo("cleanBigBlob SQLiteBlobTooBigException ${it.toInt()}")
                            dao.deleteById(it.toInt())
                        }
                    }
                }
            }
            if (list.isNullOrEmpty()) {
                LogUtil.logInfo("checkAndUpload list empty")
                return@launch
            }
            LogUtil.logInfo("randomDelay=$randomDelay")
            //随机延迟
            if (randomDelay) {
                //随机0-30分钟
                val random = Random.nextInt(1800) * 1000L
                LogUtil.logInfo("random delay time=$random")
                delay(random)
            }
            // The flag is checked after the delay, so two triggers may both wait, but only the
            // first to finish waiting runs the loop.
            if (!uploading.compareAndSet(false, true)) {
                LogUtil.logInfo("uploading return")
                return@launch
            }
            try {
            var count = 0
            // The table is read again because rows may have changed during the delay.
            val listSet = HealthDataBase.getInstance().cloudUploadDao().getAll()?.asReversed()
            val total = listSet?.size
            listSet?.forEach { item ->
                if (inFlightIds.contains(item.id.toLong())) {
                    return@forEach
                }
                // Rows with a null path or json are skipped and left in the table.
                var apiPath: String = item.apiPath ?: return@forEach
                // replace removes every occurrence, so "appliance/a" becomes "a".
                if (apiPath.startsWith("appliance/")) {
                    apiPath = apiPath.replace("appliance/", "")
                }
                var json: String = item.json ?: return@forEach
                // This path gets the current openid added; if parsing or the lookup throws, the
                // row is deleted rather than retried.
                if (apiPath == "user/ins/info") {
                    try {
                        val jsonObject = JSONObject(json)
                        val openid = UserRepository.getOpenIdSync()
                        json = jsonObject.put("openid", openid).toString()
                    } catch (e: Throwable) {
                        deleteEntity(item)
                        return@forEach
                    }
                }
                LogUtil.logInfo("checkAndUpload() ${item.apiPath},$json")
                UserRepository.requestWithLogin(
                    {
                        UserRepository.sendRequest(
                            apiPath,
                            RequestBody.create("application/json".toMediaTypeOrNull(), json)
                        )
                    },
                    {
                        // 成功
                        deleteEntity(item)
                        LogUtil.logInfo("start upload result,path=$apiPath, isSuccess = $it")
                        count++
                    },
                    {
                        LogUtil.logError("start upload onDataEmpty")
                    },
                    {
                        LogUtil.logError("start upload fail $it")
                        // Saving the stripped path means later passes send it without the prefix.
                        if (item.apiPath != apiPath) {
                            LogUtil.logError("update new path $apiPath")
                            item.apiPath = apiPath
                            HealthDataBase.getInstance().cloudUploadDao().update(item)
                        }
                    }
                )
            }
            // total counts skipped rows too, so it can exceed success plus failures.
            LogUtil.logInfo("upload finish total = $total,success= $count")
            } finally {
                uploading.set(false)
            }
        }
    }

    private fun deleteEntity(item: CloudUploadEntity) {
        HealthDataBase.getInstance().cloudUploadDao().delete(item)
    }

    class CloudNetworkCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Every newly available default network starts a pass with no delay.
         */
        override fun onAvailable(network: Network) {
            // 网络状态已连接
            LogUtil.logInfo("NetworkCallback true")
            checkAndUpload(false)
        }

        /**
         * Losing the network only logs, and a pass that is already running continues.
         */
        override fun onLost(network: Network) {
            //网络已断开
            LogUtil.logInfo("NetworkCallback false")
        }
    }

}
