/*
 * Receives the month list for the menstrual card: it ends the loading state, resets the line bias
 * to 0 and binds a new adapter with a click listener to the card's list.
 */
package com.transsion.module.health.view.fragment

import health.ui.MenstrualCycleAdapter

class MenstrualListObserver(private val fragment: HealthFragment) : (List<Int?>) -> Unit {
    override fun invoke(monthList: List<Int?>) {
        fragment.getViewModel().menstrualLoading.postValue(false)
        fragment.getViewModel().menstrualLineBias.postValue(0f)
        val adapter = MenstrualCycleAdapter(fragment.getViewModel())
        adapter.setOnItemClickListener(ItemClickListener(fragment))
        HealthFragment.getBinding(fragment).menstrualCard.rvMenstrual.adapter = adapter
        // The list is copied before it is handed to the adapter, so the adapter does not share the
        // caller's list.
        @Suppress("UNCHECKED_CAST")
        adapter.setNewInstance(monthList.toMutableList() as MutableList<Int>)
    }
}
