/*
 * Builds the screen from a subclass-supplied view binding and recreates it when the screen width
 * drifts. Before super.onCreate it may install AdaptiveLayoutFactory for "ml", "kn" or
 * right-to-left locales. It then inflates through createBinding, tags the root with the current
 * width in dp and calls onBindingReady. A collector on LibraryInitialize.configurationFlow
 * compares each new width with that tag.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseAppActivity
import com.google.android.material.tabs.TabLayout
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.screenWidthDp
import com.transsion.module.sport.R
import com.transsion.module.sport.global.LibraryInitialize
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseActivity<T : ViewBinding> : BaseAppActivity() {

    /**
     * Evaluated once per instance from the default locale and true only for "ml" and "kn". It also
     * gates the tab padding change.
     */
    val adaptTextView = arrayOf("ml", "kn").contains(Locale.getDefault().language)

    abstract fun createBinding(inflater: LayoutInflater): T

    lateinit var mBinding: T

    var job: Job? = null

    open fun onBindingReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.log("adaptTextView $adaptTextView ${Locale.getDefault().language}")
        // Languages with tall glyphs and RTL layouts inflate through the adapting factory
        if (adaptTextView || TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // It is installed before super.onCreate and before createBinding, so the layout
            // inflated by createBinding goes through this factory.
            layoutInflater.factory2 = AdaptiveLayoutFactory(delegate as LayoutInflater.Factory2)
        }
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            LibraryInitialize.configurationFlow.collectLatest {
                // Only the check for the latest configuration is kept; a pending one from an
                // earlier emission is cancelled.
                job?.cancel()
                job = lifecycleScope.f {
                    // Recreate when the screen width moved away from the one the layout was built for
                    val w = mBinding.root.getTag(R.id.activity) as? Float
                    // Example: a root tagged 360 dp and a new width of 411 dp differ by 51, so the
                    // activity recreates; 365 dp differs by 5 and nothing happens. A missing or
                    // non-Float tag also skips.
                    if (w != null && abs(w - it.screenWidthDp) >= 10f) {
                        recreate()
                    }
                }
            }
        }
        mBinding = createBinding(layoutInflater)
        // This is the width read back by the configuration check, and a recreate stores a fresh
        // value.
        mBinding.root.setTag(R.id.activity, screenWidthDp(this))
        setContentView(mBinding.root)
        onBindingReady()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    fun adaptTabPadding(layout: TabLayout) {
        layout.tabCount
        for (index in 0 until layout.tabCount) {
            layout.getTabAt(index)?.let { tabAt ->
                tabAt.view.children.forEach { s ->
                    if (s is TextView) {
                        if (adaptTextView) {
                            // Bottom padding only grows: the larger of the current value and
                            // d.L(2.5f) is kept.
                            s.setPadding(s.paddingStart, s.paddingTop, s.paddingEnd, max(s.paddingBottom,
                                androidx.sqlite.db.framework.d.L(2.5f)
                            ))
                        }
                    }
                }
            }
        }
    }
}
