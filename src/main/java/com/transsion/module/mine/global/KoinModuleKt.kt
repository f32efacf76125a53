/*
 * Declares the Koin module that tells the container how to build the five view models of the mine
 * screens, each built with one dependency resolved through get().
 */
package com.transsion.module.mine.global

import com.transsion.module.mine.viewmodel.AboutViewModel
import com.transsion.module.mine.viewmodel.GuideMesViewModel
import com.transsion.module.mine.viewmodel.MesViewModel
import com.transsion.module.mine.viewmodel.MessageSettingsViewModel
import com.transsion.module.mine.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mineModule = module {
    // viewModel ties each instance to its owner's lifecycle; get() must find a matching definition
    // in a loaded module, or Koin throws when the view model is created.
    viewModel { AboutViewModel(get()) }
    viewModel { GuideMesViewModel(get()) }
    viewModel { MesViewModel(get()) }
    viewModel { MineViewModel(get()) }
    viewModel { MessageSettingsViewModel(get()) }
}
