/*
 * Switches the default map provider from a radio group, where the googleMap button selects type 0
 * and any other button selects type 1.
 */
package com.transsion.healthlife.view

import android.widget.RadioGroup
import app.map.provider.MapProviderRegistry
import com.transsion.baselib.utils.ToastUtil

internal class MapSwitchCheckedListener(
    private val activity: DebugActivity
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val type = when (checkedId) {
            R.id.googleMap -> 0
            else -> 1
        }
        // If the provider lookup throws, a toast reports the map as unsupported. The default is
        // written only when it differs and a second lookup also succeeds.
        runCatching { MapProviderRegistry.getProvider(type) }
            .onSuccess {
                if (MapProviderRegistry.defaultType != type) {
                    runCatching { MapProviderRegistry.getProvider(type) }
                        .onSuccess { MapProviderRegistry.defaultType = type }
                }
            }
            .onFailure { ToastUtil.showToast(activity, "map not supported") }
    }
}
