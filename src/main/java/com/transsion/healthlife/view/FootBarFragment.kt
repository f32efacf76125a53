package com.transsion.healthlife.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.SensorBindingFragment
import com.transsion.widgetslib.R
import app.debug.FootBarBinding
import java.util.Locale

/**
 * A selectedIndex of -1 means no tab is chosen yet; the host MainActivity's index is used once the
 * bar is attached.
 */
class FootBarFragment : SensorBindingFragment<FootBarBinding>() {
    var selectedIndex = -1

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FootBarBinding = FootBarBinding.inflate(inflater, container, false)

    /**
     * The index is always stored, but it is only applied to the bar while the fragment is added.
     * Otherwise it is applied later by the attach logic.
     */
    fun selectTab(index: Int) {
        this.selectedIndex = index
        LogUtil.logInfo("FootBarViewFragment: setTabSelect $index")
        if (isAdded) mBinding.root.setItemSelectState(selectedIndex)
    }


    /**
     * Called to ask the fragment to save its current dynamic state, so it
     * can later be reconstructed in a new instance of its process is
     * restarted.  If a new instance of the fragment later needs to be
     * created, the data you place in the Bundle here will be available
     * in the Bundle given to [.onCreate],
     * [.onCreateView], and
     * [.onActivityCreated].
     *
     *
     * This corresponds to [android.app.Activity.onSaveInstanceState]
     * ``Activity.onSaveInstanceState(Bundle)`` and most of the discussion there
     * applies here as well.  Note however: *this method may be called
     * at any time before [.onDestroy]*.  There are many situations
     * where a fragment may be mostly torn down (such as when placed on the
     * back stack with no UI showing), but its state will not be saved until
     * its owning activity actually needs to save its state.
     *
     * @param outState Bundle in which to place your saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onViewStateRestored.
        outState.putInt(INDEX, this.selectedIndex)
    }

    companion object {
        const val INDEX = "index"
        const val DEFAULT_INDEX = 0
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu must be inflated before mirrorIconForRtl looks items up by their text.
        mBinding.root.inflateMenu(R.menu.menu_main_foot)
        // Assumes the host is MainActivity; any other host throws ClassCastException on click.
        mBinding.root.setOnFootOptBarClickListener { index ->
            (requireActivity() as MainActivity).switchFragmentForTab(index, true)
        }

        val footBar = mBinding.root

        // If the bar is already attached, the work runs now. Otherwise it is deferred to
        // FootBarAttachListener, which repeats these same steps once.
        if (footBar.isAttachedToWindow) {
            mirrorIconForRtl()
            if (selectedIndex == -1) selectedIndex =
                (requireActivity() as MainActivity).selectedIndex

            // A negative index leaves the bar with no selected item.
            if (selectedIndex >= 0) {
                LogUtil.logInfo("MainActivity FootBarViewFragment: doOnAttach $selectedIndex")
                mBinding.root.setItemSelectState(selectedIndex)
            }
        } else {
            footBar.addOnAttachStateChangeListener(FootBarAttachListener(footBar, this))
        }
    }

    // Mirrors the icon of the "more" item for right-to-left layouts.
    fun mirrorIconForRtl() {
        val footBar = mBinding.root
        val lastItem = footBar.getItemCount()

        for (index in 0..lastItem) {
            // The item is matched by its label against os_more. Only the first match is changed,
            // and a null label never matches.
            if (TextUtils.equals(
                    footBar.getItemTextView(index)?.text,
                    requireContext().getString(R.string.os_more)
                )
            ) {
                footBar.itemContainer.getChildAt(index)
                    ?.findViewById<ImageView>(R.id.os_foot_opt_bar_item_icon)?.let {
                        // The direction comes from the default locale, not the view. Setting
                        // scaleX back to 1 undoes an earlier flip after a locale change.
                        val direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                        if (direction == View.LAYOUT_DIRECTION_RTL) {
                            it.scaleX = -1f
                        } else {
                            it.scaleX = 1f
                        }
                    }
                return
            }
        }
    }

    /**
     * Called when all saved state has been restored into the view hierarchy
     * of the fragment.  This can be used to do initialization based on saved
     * state that you are letting the view hierarchy track itself, such as
     * whether check box widgets are currently checked.  This is called
     * after [.onActivityCreated] and before
     * [.onStart].
     *
     *
     * This is also called after [.onStart] if the fragment was
     * previously added and restored from a detached state via
     * [FragmentTransaction.attach].
     *
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated and overwrites selectedIndex, including a value set by
        // selectTab. No bundle gives -1, and a bundle without INDEX gives 0.
        this.selectedIndex = savedInstanceState?.getInt(INDEX) ?: -1
    }

}
