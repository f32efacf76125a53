/*
 * Run home tab whose loadData sets the view model's sport type to 0.
 */
package com.transsion.module.sport.view

class RunHomeTabFragment : SportRunHomeFragment() {
    override fun loadData() {
        viewModel.setSportType(0)
    }
}
