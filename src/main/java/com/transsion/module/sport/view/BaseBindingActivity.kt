/*
 * Base activity that inflates a subclass-supplied view binding and installs it as the content
 * view. When the default locale's language is one of two codes, it installs a padding-aware
 * inflater factory before super.onCreate. Under the same condition, adjustTabPadding enlarges the
 * bottom padding of tab text. After the content is set, onContentReady gives subclasses a hook
 * where mBinding is ready.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.caltenex.c0.CommonHelpers
import com.google.android.material.tabs.TabLayout
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.getScreenWidthDp
import com.transsion.common.view.PaddingFactory2
import com.transsion.module.sport.R
import app.valmebex.BaseFoldActivity
import java.util.Locale
import kotlin.math.max

abstract class BaseBindingActivity<T : ViewBinding> : BaseFoldActivity() {
    lateinit var mBinding: T
    /**
     * Evaluated once per activity instance, so a locale change only applies to a newly created
     * activity.
     */
    val adaptText = arrayOf("ml", "kn").contains(Locale.getDefault().language)

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.logInfo("adaptTextView $adaptText ${Locale.getDefault().language}")
        if (adaptText) {
            // LayoutInflater rejects a second factory, so this wrapper must be installed before
            // super.onCreate gets a chance to install one.
            layoutInflater.factory2 = PaddingFactory2(delegate as LayoutInflater.Factory2)
        }
        super.onCreate(savedInstanceState)
        mBinding = createBinding(layoutInflater)
        mBinding.root.setTag(R.id.activity, getScreenWidthDp())
        setContentView(mBinding.root)
        // Runs only after setContentView, so overrides may use mBinding and its views.
        onContentReady()
    }

    open fun onContentReady() {

    }

    abstract fun createBinding(inflater: LayoutInflater): T

    /**
     * Call this after the tabs exist. It raises each tab TextView's bottom padding to at least 2.5
     * dp in pixels and keeps any larger value. Outside the adapted locales it changes nothing.
     */
    fun adjustTabPadding(tabLayout: TabLayout) {
        repeat(tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(it) ?: return@repeat
            for (child in tab.view.children) {
                if (child is TextView) {
                    if (adaptText) {
                        child.setPaddingRelative(
                            child.paddingStart, child.paddingTop, child.paddingEnd,
                            max(child.paddingBottom, CommonHelpers.dpToPx(2.5f))
                        )
                    }
                }
            }
        }
    }
}
