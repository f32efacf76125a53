package refresh

import androidx.fragment.app.Fragment

/**
 * A host of pages that keeps the page fragments its pager creates, so that it can reuse them.
 */
interface FragmentRefresher {
    fun onRefreshFragment(fragment: Fragment)
}
