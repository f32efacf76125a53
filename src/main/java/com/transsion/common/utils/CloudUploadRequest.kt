/*
 * Queues a tagged JSON payload for upload. prepareBody serializes an object with Gson. Then upload
 * or requestRandomDelay stores the JSON as a database row, marks its id in
 * CloudUploadManager.inFlightIds and sends the request through UserRepository. The row is deleted
 * after the success or non-JSON callback and kept otherwise.
 */
package com.transsion.common.utils

import com.google.gson.Gson
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.CloudUploadEntity
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CloudUploadRequest(
    val tag: String,
) {
    // 上传结果回调
    var onSuccess: ((Any?) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null

    // 请求体及其 JSON 文本，由 prepareBody 初始化
    protected var requestBody: RequestBody? = null
    protected var jsonBody: String? = null

    // 惰性初始化Gson实例
    protected val mGson by lazy { Gson() }
    /**
     * Must run before upload or requestRandomDelay; it sets both fields so the stored row and the
     * sent body hold the same JSON.
     */
    fun prepareBody(any: Any) {
        val json = mGson.toJson(any)
        jsonBody = json
        LogUtil.logDebug("mJson:$json")
        val mediaType = "application/json".toMediaTypeOrNull()
        this.requestBody = json.toRequestBody(mediaType)
    }

    // 将数据保存到数据库并发起请求
    suspend fun upload() {
        // Without prepareBody the row is stored with an empty JSON object while requestBody stays
        // null.
        val json = jsonBody ?: "{}"
        val insertId = CloudUploadInserter.insertEntity(tag, json)

        // Marked before sending and cleared in every path of requestInternal, so the set holds ids
        // whose request has not finished.
        CloudUploadManager.inFlightIds.add(insertId)
        val info = "insert  $insertId,${tag}"
        LogUtil.logError(info)
        requestInternal(insertId)
    }

    // 进行网络请求并处理响应
    private suspend fun requestInternal(insertId: Long) {
        // When not logged in, the row stays in the database but its id leaves the in-flight set.
        if (!PalmIDUtil.isLoggedIn()) {
            CloudUploadManager.inFlightIds.remove(insertId)
            return
        }
        UserRepository.requestWithLogin(
            block = { UserRepository.sendRequest(tag, requestBody) },
            onSuccess = { result ->
                HealthDataBase.getInstance().cloudUploadDao().deleteById(insertId.toInt())
                CloudUploadManager.inFlightIds.remove(insertId)
                LogUtil.logInfo("request success delete $tag")
                onSuccess?.invoke(result)
            },
            onNonJson = {
                HealthDataBase.getInstance().cloudUploadDao().deleteById(insertId.toInt())
                CloudUploadManager.inFlightIds.remove(insertId)
                LogUtil.logInfo("request success delete $tag")
                onSuccess?.invoke(null)
            },
            onError = { error ->
                LogUtil.logInfo("request error id= $tag")
                CloudUploadManager.inFlightIds.remove(insertId)
            },
        )
    }

    fun requestRandomDelay() {
        val json = jsonBody ?: "{}"
        val insertId = CloudUploadInserter.insertEntity(tag, json)

        CloudUploadManager.inFlightIds.add(insertId)
        val info = "insert  $insertId,${tag}"
        LogUtil.logError(info)

        // 异步随机延迟后发起请求
        GlobalScope.launch(Dispatchers.IO) {
            // nextInt(1800) yields 0 to 1799 seconds, so a draw of 5 waits 5000 ms and the longest
            // wait is just under 30 minutes.
            val randomDelayMillis = Random.nextInt(1800) * 1000L
            delay(randomDelayMillis)
            requestInternal(insertId)
        }
    }

    companion object CloudUploadInserter {
        fun insertEntity(
            tag: String,
            jsonBody: String,
        ): Long = HealthDataBase.getInstance().cloudUploadDao().insertAndReturnId(CloudUploadEntity(tag, jsonBody))
    }
}
