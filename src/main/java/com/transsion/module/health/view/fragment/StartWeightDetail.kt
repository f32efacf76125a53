/*
 * Opens the Flutter page "id_weight"; requireContext throws if the fragment is detached.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.flutter.MainEngineManager

fun HealthFragment.startWeightDetail(){
    MainEngineManager.openPage(requireContext(), "id_weight")
}
