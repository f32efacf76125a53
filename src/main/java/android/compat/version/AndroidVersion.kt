/*
 * Reads the Android SDK level once, by reflection on Build.VERSION, when SdkInt is first
 * initialized; any failure, a non-Int value or a non-positive value leaves it null.
 */
package android.compat.version

import kotlin.jvm.JvmField
import platform.Platform

/**
 * Android SDK version
 */
internal class AndroidVersion : Platform() {

    internal object SdkInt {

        @JvmField
        val sdkInt: Int? = run {
            val sdkInt = try {
                val buildVerClz: Class<*> = Class.forName("android.os.Build\$VERSION")
                buildVerClz.getField("SDK_INT").get(null) as? Int //may exception
            } catch (t: Throwable) {
                null
            }
            if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }
}
