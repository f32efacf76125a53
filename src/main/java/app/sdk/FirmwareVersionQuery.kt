/*
 * Posts the device's hardware info and optional UI version to a server and turns the JSON reply
 * into an upgrade offer. It returns null when there is nothing to offer. It throws IOException or
 * JSONException when the request or the reply fails, so callers must catch both and must not run
 * it on the main thread.
 */
package app.sdk

import com.pritezo.melritec.sdk.bean.FcHardwareType
import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import melritec.FcHardwareUpgradeInfo
import melritec.formatCode
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

/** Asks the MelriTec server whether a newer firmware exists for a device. */
object FirmwareVersionQuery {

    /** The version check's address (a setting; tests point it at a server on this machine). */
    @JvmField
    var checkVersionUrl = "https://melritec.hetangsmart.com/public/checkVersion/v2"

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun queryFirmwareVersion(info: FcDeviceInfo, uiVersion: String?): FcHardwareUpgradeInfo? {
        // Without device bytes there is nothing to compare, so no request is made.
        if (info.bytes == null) return null
        Timber.tag("FcSDK")
        Timber.e("queryFirmwareVersion request => hardwareInfo:$info uiVersion:$uiVersion")

        val client = OkHttpClient()
        // Only the first 76 characters of the device info text are sent, and uiVersion is added
        // only when it is non-empty.
        val body = FormBody.Builder()
            .add("hardwareInfo", info.toString().substring(0, 76))
            .apply { if (!uiVersion.isNullOrEmpty()) add("uiVersion", uiVersion) }
            .build()
        val request = Request.Builder()
            .url(checkVersionUrl)
            .post(body)
            .build()
        // execute blocks the calling thread until the reply arrives.
        val response = client.newCall(request).execute()

        if (!response.isSuccessful) {
            // Closed before throwing so the connection is not leaked; on success, string() below
            // reads the body and closes it.
            response.close()
            throw IOException("Unexpected code $response")
        }
        val content = response.body?.string()
        if (content.isNullOrEmpty()) throw IOException("Unexpected data $content")
        Timber.tag("FcSDK")
        Timber.e("queryFirmwareVersion response => content:$content")

        val json = JSONObject(content)
        val errorCode = json.getInt("errorCode")
        // Any nonzero errorCode counts as a failure and is thrown rather than turned into null.
        if (errorCode != 0) {
            throw IOException("Unexpected result $errorCode:${json.optString("errorMsg")}")
        }
        val data = json.getJSONObject("data")
        // A missing URL, missing hardware info or unknown hardwareType letter means no offer and
        // returns null.
        val newHardwareInfo = data.optString("hardwareInfo").takeIf { it.isNotEmpty() } ?: return null
        val hardwareUrl = data.optString("hardwareUrl").takeIf { it.isNotEmpty() } ?: return null
        val remark = data.optString("hardwareRemark")
        val hardwareType = when (data.optString("hardwareType")) {
            "A" -> FcHardwareType.APP; "F" -> FcHardwareType.FLASH; "P" -> FcHardwareType.PATCH; else -> null
        } ?: return null
        val hardwareSize = data.optLong("hardwareSize")
        val forced = data.optBoolean("isHardwareForce")
        val uiScope = data.optString("uiVersionScope")
        val appScope = data.optString("appNumScope")

        val oldVersion = hardwareType.getVersion(info)
        val newVersion = hardwareType.getVersion(newHardwareInfo)

        // App firmware is only offered to a matching UI version whose app number is in scope.
        if (hardwareType == FcHardwareType.APP && uiScope.isNotEmpty() && uiScope != "null") {
            if (uiVersion == null || uiVersion != uiScope || appScope.isNullOrEmpty()) return null
            if (!appScope.contains(oldVersion)) return null
        }

        // Only a strictly newer version is offered; an equal or older one returns null.
        return if (newVersion > oldVersion) {
            FcHardwareUpgradeInfo(formatCode(newHardwareInfo), remark, hardwareUrl, hardwareType, hardwareSize, forced)
        } else null
    }
}
