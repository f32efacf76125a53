/*
 * Checks for firmware updates. It reads the firmware version from the connected device through a
 * suspended callback, then queries with that version and a country code. The outcome is a Triple
 * of status, device version and server version: 5 when no device version is read, 3 when the
 * server answer has a positive code, and 2 otherwise. The server detail and message are kept in
 * btServerVersion and serverVersion whenever an answer arrives.
 */
package com.transsion.watchute

import android.app.Application
import com.google.android.gms.internal.clearcut.y4_2
import com.transsion.common.flutter.LogJoiner
import com.transsion.common.utils.LogUtil
import uteble.UteManager
import et.AppContextHolder
import app.log.LogUtils2
import model.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.resume

object UteRtkUtils {

    var btServerVersion : String? = null
    var serverVersion : String? = null
    private val context : Application
        get() = AppContextHolder.sApplication

    fun getApplication(): Application = context

    /**
     * @return Triple 状态码 / 设备固件版本 / 服务器固件版本
     */
    suspend fun getRemoteVersion() :  Triple<Int, String, String> {
        withContext(Dispatchers.Main){
            prepareRemoteVersion()
        }
        /**
         * 从设备获取固件版本  localDeviceOtaVersion
         */
        val version = suspendCancellableCoroutine<String?> { continuation ->
            val device = UteManager.getInstance()?.device
            // With no device the coroutine resumes with null at once, which leads to status 5.
            if (device == null) continuation.resume(null)
            else device.setConnectionCallback(FirmwareVersionCallback(continuation))
        }
        LogJoiner.logJoined("localDeviceOtaVersion ", version, LogUtil)
        if(version == null){
            return Triple(5,"","")
        }
        /**
         * 传入设备信息，并请求服务器获取最新固件版本信息
         */
        val country = arrayOf(
            "zh", "zh-cn", "cn", "zh-hk", "hk", "en", "de", "es", "fr", "it", "ja", "ko", "ru", "hi", "th",
            "ar", "pt", "bn", "ms", "nl", "el", "la", "sv", "id", "pl", "tr", "cs", "et", "vi", "fil", "fi", "he", "is", "nb"
        ).run {
            val default = "en"
            // Uses the lowercased country of the default locale. For example, a country of DE
            // gives de, which is listed; BR gives br, which is not, so en is used.
            val location = Locale.getDefault().country.lowercase()
            if (contains(location)) location else default
        }
        // Any exception from the lookup is swallowed by runCatching and treated as a missing
        // answer, giving status 2.
        val apiError : ApiError? = runCatching {
            if (y4_2.c == null) {
                y4_2.c = y4_2()
            }
            y4_2.b(version, country)
            }.getOrNull()
        LogUtil.logInfo("checkNewVersion $apiError")
        if(apiError == null) return Triple(2,version,"")
        btServerVersion = apiError.detail
        serverVersion = apiError.message
        LogUtils2.debug("getUteBtServerVersion $serverVersion,$btServerVersion")
        // A positive code returns the server message as the third value. Zero or negative returns
        // status 2 with an empty server version, though the two fields above are still updated.
        return if(apiError.code > 0){
            Triple(3,version,apiError.message)
        }else Triple(2,version,"")
    }

    private suspend fun prepareRemoteVersion(){
    }
}
