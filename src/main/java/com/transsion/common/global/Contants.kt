/*
 * Holds app-wide settings in one singleton: picks sport mode ids from the connected device's
 * capabilities, offers fixed height, weight and language tables, shares two date formatters and
 * loads the device manager through ServiceLoader. Properties initialize in declaration order when
 * the object is first touched.
 */
package com.transsion.common.global

import android.os.Build
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.ServiceLoader
import java.util.TimeZone

object Contants {
    object SportModes {
        // Sport mode ids; the longer list is used when the connected device supports all sport modes
        @JvmStatic
        fun getSupportedSportModes(): Array<Int> {
            // With no connected device this is null, and the == true check sends that case to the
            // shorter list.
            val device = deviceManager.getConnectedDevice()
            return if (device?.isSupportAllSportMode() == true) {
                // 16 ids, whose first 11 match the shorter list in the same order.
                arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 12, 14, 10, 11, 13, 15, 16)
            } else {
                arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 12, 14)
            }
        }
    }

    var debug: Boolean = false

    /** Whether the phone's voice assistant app, which serves the sport module, is installed. */
    val isAiAssistantSupported: Boolean
        get() = runCatching {
            // getPackageInfo throws when the package is absent, which runCatching turns into
            // false; the getter re-checks on every read.
            et.AppContextHolder.sApplication.packageManager.getPackageInfo("com.transsion.aivoiceassistant", 0)
        }.isSuccess
    val isTecno: Boolean =
        Build.BRAND.lowercase().startsWith("tecno", ignoreCase = true)
    /**
     * Built on first access; the range is inclusive, so 60..260 gives 201 entries.
     */
    val heightList: List<Int> by lazy {
        val list = mutableListOf<Int>()
        for (i in 60..260) {
            list.add(i)
        }
        list
    }
    val weightList: List<Int> by lazy {
        val list = mutableListOf<Int>()
        for (i in 20..300) {
            list.add(i)
        }
        list
    }
    val chartTypes = arrayOf(0, 2, 1)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val languageCodes = arrayOf("ml", "my", "mr", "as")

    @JvmStatic
    fun isSpecialLanguage(): Boolean {
        // Only the bare language code is compared, so a locale such as ml_IN returns true.
        return languageCodes.contains(Locale.getDefault().language)
    }

    val keyCode = arrayOf("0x000000032703101025")

    @JvmStatic
    fun getDateFormat(): SimpleDateFormat {
        // Each call returns the same shared instance after resetting its zone to the current
        // default, so a later zone change takes effect.
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat
    }

    @JvmStatic
    fun getDateTimeFormat(): SimpleDateFormat {
        dateTimeFormat.timeZone = TimeZone.getDefault()
        return dateTimeFormat
    }

    val appDownloadUrl = "https://api.vendor.example/sybenex/appdownload?app=" + "health"
    val policyUrl = "https://cdn.vendor.example/health/en/policy.html"

    val termsUrl = "https://cdn.vendor.example/health/en/T&C.html"

    val twsModalUrl = "https://cdn.vendor.example/html/tws_modal/index2.html"

    val twsModalTestUrl = "https://test-cdn.vendor.example/html/tws_modal/index2.html"
    var enabled = false
    /** Turns the health tab's background-process tips off; nothing sets it yet. */
    var isBgTipsDisabled = false
    /**
     * first() throws if no IDeviceManagerSpi provider is found.
     */
    val deviceManager =
        ServiceLoader.load(IDeviceManagerSpi::class.java, Contants::class.java.classLoader)
            .first()
}
