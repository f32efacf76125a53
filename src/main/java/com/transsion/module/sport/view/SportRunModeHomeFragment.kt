/*
 * A run home fragment whose loadData sets the view model's sport type to 2.
 */
package com.transsion.module.sport.view

class SportRunModeHomeFragment : SportRunHomeFragment() {

    override fun loadData() {
        viewModel.setSportType(2)
    }
}
