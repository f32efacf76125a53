/*
 * Shows the sport voice announcement settings screen. It inflates a data-binding layout and gives
 * the binding this activity as lifecycle owner plus SportVoiceSettingViewModel, so the bound views
 * follow the view model. It sets a title bar whose back action closes the screen, and attaches
 * toggle click listeners to the vibration and voice rows.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.transsion.module.sport.R
import com.transsion.module.sport.view.widget.TitleBarProperty
import com.transsion.module.sport.viewmodel.SportVoiceSettingViewModel
import sport.databinding.SportVoiceSettingBinding

/**
 * 运动语音播报设置界面
 */
class SportVoiceSettingActivity : BaseBindingActivity<SportVoiceSettingBinding>() {

    private val viewModel by viewModels<SportVoiceSettingViewModel>()

    override fun createBinding(inflater: LayoutInflater): SportVoiceSettingBinding {
        return DataBindingUtil.inflate(inflater, R.layout.sport_activity_voice_setting, null, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            // Without a lifecycle owner, LiveData bound in the layout would not push updates to
            // the views.
            lifecycleOwner = this@SportVoiceSettingActivity
            // The right-hand side is qualified with the activity name because inside apply a bare
            // viewModel would mean the binding's own property.
            viewModel = this@SportVoiceSettingActivity.viewModel
            titleBar.apply {
                setTitleBarProperty(
                    TitleBarProperty(
                        getString(R.string.sport_settings)
                    ) {
                        finish()
                    }
                )
            }
            vibrationLayout.setOnClickListener(VoiceToggleClickListener(this@SportVoiceSettingActivity))
            voiceLayout.setOnClickListener(VoiceSettingToggleListener(this@SportVoiceSettingActivity))
        }
    }


}
