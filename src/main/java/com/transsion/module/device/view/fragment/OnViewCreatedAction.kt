/*
 * Runs once the connected-device list view exists. It hides the content layout and divider at
 * once, then in a lifecycle-bound coroutine records which AI dial tips count as shown, chosen by
 * the selected feature.
 */
package com.transsion.module.device.view.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.module.device.R
import app.device.databinding.DeviceConnectedListBinding
import kotlinx.coroutines.launch

/**
 * Holds the binding and fragment so the action can be passed around as a plain () -> Unit.
 */
internal class OnViewCreatedAction(
    private val thisRun: DeviceConnectedListBinding,
    private val fragment: DeviceConnectedFragment
): () -> Unit {
    override fun invoke() {
        thisRun.contentLayout.visibility = View.GONE
        thisRun.divider.visibility = View.GONE
        // The writes run in the fragment's lifecycleScope, so they are cancelled if the fragment
        // is destroyed first.
        fragment.lifecycleScope.launch {
            // 按当前选中的功能记录对应的 AI 表盘功能提示已展示
            if (fragment.viewModel.selectedFeature.value == fragment.getString(R.string.device_ai_watch_add_creation_feature)) {
                // The combined creation feature covers both kinds, so both the text and the
                // picture tip flags are set.
                DataStoreUtil.input(
                    fragment.requireContext(),
                    "is_already_show_text_ai_dial_function_tips",
                    true
                )
                DataStoreUtil.input(
                    fragment.requireContext(),
                    "is_already_show_picture_ai_dial_function_tips",
                    true
                )
            } else if (fragment.viewModel.selectedFeature.value == fragment.getString(R.string.device_ai_watch_add_text_creation_feature)) {
                DataStoreUtil.input(
                    fragment.requireContext(),
                    "is_already_show_text_ai_dial_function_tips",
                    true
                )
            } else {
                // Any other value, including null, lands here and sets only the picture flag.
                // Matching uses string equality with the localized resource text, so a
                // text-creation value sets only the text flag.
                DataStoreUtil.input(
                    fragment.requireContext(),
                    "is_already_show_picture_ai_dial_function_tips",
                    true
                )
            }
        }
    }
}
