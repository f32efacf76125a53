/*
 * Callable wrapper that asks the fragment's view model to refresh its data.
 */
package com.transsion.module.health.view.fragment

class HealthRefreshCollector(private val fragment: HealthFragment) {
    operator fun invoke() {
        fragment.viewModel.refreshData()
    }
}
