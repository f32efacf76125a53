/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.transsion.module.health.view.fragment

import androidx.fragment.app.Fragment

@Suppress("unused")
class ViewModelFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
