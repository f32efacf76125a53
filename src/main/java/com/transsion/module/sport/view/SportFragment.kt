/*
 * Hosts the sport screen's tabs, whose order comes from viewModel.tabSortList, with a built-in
 * default order used when that list is empty. Each emitted order replaces the ViewPager2 adapter
 * and the TabLayoutMediator, and restyles the two dividers. Each time the view resumes, the
 * fragment binds the AI service and re-applies the current page. It also wires the sort button and
 * tab and page listeners, and passes itself to helper classes that reach the layout through
 * requireBinding.
 */
package com.transsion.module.sport.view

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.applyStatusBarPadding
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.R
import com.transsion.module.sport.global.feature.FeatureFactory
import com.transsion.module.sport.service.AiServiceConnManager
import com.transsion.module.sport.viewmodel.AiServiceViewModel
import com.transsion.spi.common.MainFragmentSpi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sport.databinding.SportShareTabsBindingBase
import tabs.TabIdStrategy
import java.util.Locale

class SportFragment : SensorBindingFragment<SportShareTabsBindingBase>(), MainFragmentSpi {
    /**
     * Created through viewModels(), so the instance is scoped to this fragment rather than to its
     * view.
     */
    internal val viewModel: AiServiceViewModel by viewModels()
    @JvmField
    var isProgrammaticScroll = false
    companion object {
        const val startIndex = 0

        @JvmStatic
        fun requireBinding(fragment: SportFragment) = fragment.mBinding
    }

    fun requireBinding() = mBinding

    override val fragment: Fragment get() {
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SportShareTabsBindingBase {
        return SportShareTabsBindingBase.inflate(inflater, container, false)
    }

    override fun afterTargetDialog(context: Context) {
    }

    override val titleId: Int get() {
        return R.string.sport_title
    }

    override val index: Int get() {
        return 1
    }

    override val iconId: Int get() {
        return R.drawable.sport_ic_sport
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyStatusBarPadding(view)


        // 1. 监听排序列表
        viewLifecycleOwner.lifecycleScope.launch {
            var currentMediator: TabLayoutMediator? = null
            // collectLatest cancels an unfinished block when a new order arrives; currentMediator
            // lives outside the lambda so each run can detach the previous mediator.
            viewModel.tabSortList.collectLatest { tabTypeList ->
                // a. 生成 Tab ID、标题
                val tabIds = if (tabTypeList.isNotEmpty()) tabTypeList
                else FeatureFactory.DefaultSportTabConfig().defaultTabOrder()

                // The title ids follow the same tab order as the page classes built below, so tab
                // i is labelled for page i; with order [A, B], ids become [title(A), title(B)] and
                // pages [clazz(A), clazz(B)].
                val ids = tabIds.map { tabType ->
                    FeatureFactory.createTabData(tabType).title
                }.toIntArray()

                // Repeats the fallback above; both lists must come from the same order or titles
                // and pages drift apart.
                val list = if (tabTypeList.isNotEmpty()) tabTypeList
                else FeatureFactory.DefaultSportTabConfig().defaultTabOrder()
                // 生成标题列表
                val titleList = list.map { tabType ->
                    FeatureFactory.createTabData(tabType).clazz
                }
                // b. 创建适配器
                val adapter = SportTabAdapter(this@SportFragment, ArrayList(titleList))
                // c. 设定 ViewPager2 / TabLayout
                val binding = mBinding
                // A new adapter replaces every page created for the previous order.
                binding.mViewPager.adapter = adapter

                // d. 根据 ID 创建 Tab 配置策略
                val callback = TabIdStrategy(ids)

                // e. 每次创建一个新的 Mediator
                currentMediator?.detach()
                // The previous mediator is detached first, so only one mediator links the
                // TabLayout and pager and tabs are rebuilt from the new ids.
                val mediator = TabLayoutMediator(
                    binding.mTabLayout,
                    binding.mViewPager,
                    callback
                )
                mediator.attach()
                currentMediator = mediator


                // f. 设置分割线渐变
                val isRtl =
                    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                // The two dividers get opposite flags: in LTR the first gets true and the second
                // false; in RTL these swap.
                val firstDrawable = PaintDrawable().apply {
                    setShape(RectShape())
                    shaderFactory = GradientShaderFactory(!isRtl, this@SportFragment)
                }
                binding.mFirstDivider.background = firstDrawable
                val secondDrawable = PaintDrawable().apply {
                    setShape(RectShape())
                    shaderFactory = GradientShaderFactory(isRtl, this@SportFragment)
                }
                binding.mSecondDivider.background = secondDrawable
            }
        }

        // 2. 每次 Resumed 时：绑定 Service、同步当前页索引
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs each time the view lifecycle reaches RESUMED, and is cancelled when it falls
            // below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                LogUtil.logInfo("SportFragment onResume")
                val ai = AiServiceConnManager.aiService
                AiServiceConnManager.bindService(requireContext().applicationContext)
                    // 恢复最后选中 Tab，不触发动画
                    mBinding.mViewPager.setCurrentItem(mBinding.mViewPager.currentItem, false)
            }
        }
        // 3. 排序按钮
        
        val binding = mBinding
        binding.mImageView.visibility = View.VISIBLE
        // The icon is found by name in the app's own package at runtime rather than through R.
        val resId: Int = resources.getIdentifier("sport_ic_sort", "mipmap",
            requireContext().getPackageName())
        binding.mImageView.setImageResource(resId)
        binding.mImageView.setOnClickListener(SportOrderClickListener(this@SportFragment))
        // 4. ViewPager 与 TabLayout 基础配置
        binding.mViewPager.apply {
            isUserInputEnabled = true
            // Keeps one page on each side of the visible page created beyond what is on screen.
            offscreenPageLimit = 1
        }
        binding.mTabLayout.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            tabRippleColor = null
        }

        // 5. 注册 Tab 选中监听
        // 先清空之前可能的旧监听器
        binding.mTabLayout.clearOnTabSelectedListeners()
        binding.mTabLayout.addOnTabSelectedListener(SportTabSelectionListener(this@SportFragment))

        // 6. 注册 ViewPager 页面切换监听
        binding.mViewPager.registerOnPageChangeCallback(
            TabIndicatorPageListener(this@SportFragment)
        )
    }
}
