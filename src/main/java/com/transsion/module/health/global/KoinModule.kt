/*
 * Declares the Koin module that GlobalInitialize loads, with one viewModel factory for each of the
 * six view models.
 */
package com.transsion.module.health.global

import android.app.Application
import com.transsion.module.health.viewmodel.HealthViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import viewmodel.StepShareViewModel
import viewmodel.WeightDayViewModel
import viewmodel.WeightMonthViewModel
import viewmodel.WeightViewModel
import viewmodel.WeightWeekViewModel
import org.koin.dsl.module

val healthModule = module {
    viewModel {
        // Only HealthViewModel takes an argument, which is the Application resolved from the Koin
        // container.
        HealthViewModel(get() as Application)
    }
    viewModel { StepShareViewModel() }
    viewModel { WeightViewModel() }
    viewModel { WeightDayViewModel() }
    viewModel { WeightWeekViewModel() }
    viewModel { WeightMonthViewModel() }

}
