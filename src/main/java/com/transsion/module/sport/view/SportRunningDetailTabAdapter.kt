package com.transsion.module.sport.view

import androidx.fragment.app.Fragment
import y3.b_2

class SportRunningDetailTabAdapter(
    private val activity: SportRunningDetailActivity,
    ) : b_2(activity) {

    override fun getItemCount(): Int {
        return activity.fragmentClasses.size
    }

    override fun e(position: Int): Fragment {
        // newInstance throws unless each class in fragmentClasses has a public no-argument
        // constructor.
        return activity.fragmentClasses[position].newInstance() as Fragment
    }
}
