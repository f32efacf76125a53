/*
 * Shows sport motion records as a list of expandable head nodes, driven by
 * SportMotionRecordListViewModel. onCreate sends the initial load or retry event, wires the
 * adapter, then collects two flows. effectFlow's ListChange cases replace the whole list, fill one
 * head node's children, open the type picker or toggle the loading dialog. stateFlow's selected
 * type index updates the type label. Taps on the content layout go to MotionRecordClickListener,
 * and choosing a type in the popup sends TypeSelect back to the view model.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenex.c0.CommonHelpers
import com.transsion.module.sport.R
import com.transsion.module.sport.global.SportUtil2 as SportUtil
import com.transsion.module.sport.utils.PopupDismissTouchListener
import com.transsion.module.sport.view.adapter.GoalTypeAdapter
import com.transsion.module.sport.view.adapter.SportMotionRecordListAdapter
import com.transsion.module.sport.view.widget.TitleBarProperty
import com.transsion.module.sport.viewmodel.ListChange
import com.transsion.module.sport.viewmodel.SportAction
import com.transsion.module.sport.viewmodel.SportMotionRecordListViewModel
import com.transsion.widgetslib.dialog.LoadingDialog
import sport.databinding.RecyclerViewBinding
import sport.databinding.SportMotionListBaseBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SportMotionRecordListActivity : BaseBindingActivity<SportMotionListBaseBinding>() {

	val viewModel by viewModels<SportMotionRecordListViewModel>()

	/**
	 * Set once the empty layout is attached, so showEmptyView adds it at most once per activity
	 * instance.
	 */
	var emptyViewShown = false

	override fun createBinding(inflater: LayoutInflater) = DataBindingUtil.inflate<SportMotionListBaseBinding>(inflater, R.layout.sport_activity_record_list, null, false)

	override fun onCreate(savedInstanceState: Bundle?) {

		val intent = intent
		try {
			// A restored instance asks for a retry instead of reading KEY_MOTION again. A fresh
			// start passes the extra, or -1 when it is absent.
			if (savedInstanceState != null) {
				viewModel.sendEvent(SportAction.Retry)
			} else {
				viewModel.sendEvent(SportAction.LoadData(intent.getIntExtra("KEY_MOTION", -1)))
			}
		} catch (e: Throwable) {
			// a failed initial event is ignored
		}

		// The events above are sent before super.onCreate, so the view model is first reached
		// there, not after binding setup.
		super.onCreate(savedInstanceState)
		mBinding.lifecycleOwner = this
		mBinding.mTitleBar.setProperty(TitleBarProperty(this.getString(R.string.sport_motion_record)) { finish() })
		// Only a click that leaves a node expanded sends SelectItem, so collapsing a head node
		// loads nothing.
		mBinding.mMotionList.adapter = SportMotionRecordListAdapter(mBinding.mMotionList) { _, node ->
			if (node.isExpanded) {
				viewModel.sendEvent(SportAction.SelectItem(node))
			}
		}
		lifecycleScope.launch {
			viewModel.effectFlow.collectLatest {
				when (it) {
					is ListChange.FullChange -> {
						val adapter = mBinding.mMotionList.adapter as SportMotionRecordListAdapter
						adapter.setList(it.list)
						val items = it.list
						// If the first head node has no children loaded yet, it is selected so its
						// children get fetched. An empty list shows the empty layout instead.
						if (items.isNotEmpty()) {
							if (items.first().childNode.isNullOrEmpty()) {
								// List中对第一条数据自动展开，加载更多
								viewModel.sendEvent(SportAction.SelectItem(items.first())) //select第一条数据
							}
						} else {
							showEmptyView(this@SportMotionRecordListActivity)
						}
					}
					is ListChange.ItemChange -> {
						//显示加载更多数据
						it.headNode.isExpanded = true
						val adapter = (mBinding.mMotionList.adapter as SportMotionRecordListAdapter)
						val newData = it.newData
						// The head node is marked expanded before its children are replaced, so
						// the new rows are shown. Row 0 is refreshed only when children arrived.
						adapter.nodeReplaceChildData(it.headNode, newData)
						if (newData.isNotEmpty()) {
							adapter.notifyItemChanged(0)
						}
					}
					is ListChange.Empty2 -> {
						showTypeSelectWindow()
					}
					is ListChange.Loading -> {
						// When showLoading is false, the dialog is dismissed and cleared. When it
						// is true, a new dialog is built only if none is showing, so repeated
						// Loading effects do not stack dialogs.
						if (!it.showLoading) {
							dialog?.dismiss()
							dialog = null
						} else if (!(dialog?.isShowing == true)) {
							dialog?.dismiss()
							dialog = LoadingDialog.Builder(this@SportMotionRecordListActivity)
								.setMessage(R.string.sport_sync_data)
								.show()
							dialog?.setCancelable(true)
							dialog?.show()
							showEmptyView(this@SportMotionRecordListActivity)
						}
					}
				}
			}
		}

		lifecycleScope.launch {
			// Only a change of selectIndex updates the label. The index is looked up in the
			// current titles, so it has to be within their range.
			viewModel.stateFlow.map { it.popWindowState.selectIndex }.distinctUntilChanged().collectLatest {
				mBinding.mTypeText.setText(viewModel.currentState.popWindowState.titles[it])
			}
		}

		mBinding.mContentLayout.setOnClickListener(MotionRecordClickListener(this))

	}

	override fun onResume() {
		super.onResume()
		// Reports the page view with the sport name of the current list type each time the
		// activity resumes.
		SportUtil.sendAthenaData(
			"all_sport_pages_show",
			"source",
			SportUtil.getSportName(viewModel.currentState.listState.type),
			null,
			null
		)
	}

	var dialog: LoadingDialog? = null

	override fun onDestroy() {
		dialog?.dismiss()
		dialog = null
		super.onDestroy()
	}

	fun showEmptyView(activity: SportMotionRecordListActivity) {
		if (!emptyViewShown) {
			(activity.mBinding.mMotionList.adapter as SportMotionRecordListAdapter).setEmptyView(R.layout.sport_item_empty)
			emptyViewShown = true
		}
	}

	private fun showTypeSelectWindow() {
		val anchor = mBinding.mContentLayout
		val popBinding = RecyclerViewBinding.inflate(
			LayoutInflater.from(this),
			mBinding.root as ViewGroup,
			false
		)
		resources.getDimension(R.dimen.view_595px)
		val popupWindow = PopupWindow(this, null, 0, R.style.noneAnimOsListPopupWindowStyle)
		popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
		// With five or more types, the popup height is fixed at 350dp and the list gets inset
		// scrollbars. With four or fewer, it wraps its content.
		val typeCount = viewModel.currentState.popWindowState.titles.size
		// more than four types get a fixed, scrollable height
		popupWindow.height = if (typeCount > 4) CommonHelpers.dpToPx(350f) else ViewGroup.LayoutParams.WRAP_CONTENT
		popupWindow.isFocusable = true
		popupWindow.isOutsideTouchable = true
		popupWindow.setTouchInterceptor(PopupDismissTouchListener(this, popupWindow))
		// The adapter starts on the current selection. A tap sends TypeSelect, closes the popup
		// and logs the page view again.
		val typeAdapter = GoalTypeAdapter(
			viewModel.currentState.popWindowState.titles,
			viewModel.currentState.popWindowState.selectIndex
		) { position ->
			viewModel.sendEvent(SportAction.TypeSelect(position))
			popupWindow.dismiss()
			SportUtil.sendAthenaData(
				"all_sport_pages_show",
				"source",
				SportUtil.getSportName(viewModel.currentState.listState.type),
				null,
				null
			)
		}
		val typeList = popBinding.recyclerView
		typeList.adapter = typeAdapter
		if (typeCount > 4) {
			typeList.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
		}
		typeList.layoutManager = LinearLayoutManager(this)
		popupWindow.contentView = popBinding.root
		popupWindow.setOnDismissListener(MotionRecordDismissListener(this))
		// The arrow shows the up icon while the popup is open. Dismissal is handled by
		// MotionRecordDismissListener.
		mBinding.mArrowIcon.setImageResource(R.drawable.sport_ic_drop_up)
		// Drops below the content layout, shifted 30dp to the left.
		popupWindow.showAsDropDown(anchor, CommonHelpers.dpToPx(-30f), 0)
	}
}
