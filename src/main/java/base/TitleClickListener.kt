package base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.transsion.healthlife.R

/** A step page's date title: back to the latest page (today). */
class TitleClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val pager = fragment.view?.findViewById<ViewPager2>(R.id.view_pager) ?: return
        val count = pager.adapter?.itemCount ?: 0
        if (count > 0) pager.setCurrentItem(count - 1, false)
    }
}
