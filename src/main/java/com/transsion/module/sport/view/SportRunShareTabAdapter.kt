package com.transsion.module.sport.view

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.transsion.common.view.SensorBindingFragment
import y3.b_2

class SportRunShareTabAdapter(
    activity: SportRunShareActivity,
    private val tabClasses: Array<out Class<out SensorBindingFragment<out ViewDataBinding>>>
    ) : b_2(activity) {

    override fun getItemCount(): Int {
        return tabClasses.size
    }

    override fun e(position: Int): Fragment {
        // Builds a new fragment on each call, so every listed class needs a public no-argument
        // constructor.
        return tabClasses[position].newInstance() as Fragment
    }
}
