/*
 * Marks a Camera2 config builder so that capture requests carry the zoom settings override at the
 * given option priority.
 */
package androidx.camera.camera2.internal.compat.params

import android.hardware.camera2.CaptureRequest
import android.os.Build
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.impl.Config

object CaptureSettingsOverride {
    @JvmStatic
    fun applySettingsOverride(config: Camera2ImplConfig.Builder, priority: Config.OptionPriority) {
        // CONTROL_SETTINGS_OVERRIDE exists only from API 34 (UPSIDE_DOWN_CAKE), so on older
        // devices the builder is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            config.setCaptureRequestOptionWithPriority(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                priority
            )
        }
    }
}
