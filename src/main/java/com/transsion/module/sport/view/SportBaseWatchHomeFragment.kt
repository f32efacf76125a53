/*
 * Shows a watch-synced sport home screen that switches between an empty state and a record view,
 * depending on whether the view model currently holds a watch record. Subclasses supply the device
 * type, name, sport type and empty-state image. onViewCreated pushes these into the shared
 * SportWatchDetailViewModel, refreshes it and observes watchRecord. A null record lazily builds an
 * empty layout and loads supported device brands into it. A non-null record inflates one of two
 * stubs, chosen by isSportSupported. onResume repeats the brand load and sends a page-show event.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.transsion.common.api.StringLogHelper
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.R
import com.transsion.module.sport.global.SportUtil2 as SportUtil
import com.transsion.module.sport.repository.SportWatchRepo
import com.transsion.module.sport.utils.RunnableClickListener
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel
import sport.databinding.SportWatchDetailLayoutBinding2 as SportWatchDetailLayoutBinding
import sport.databinding.SportViewModelBinding as SportWatchEmptyLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.goal.SportBaseViewModel
import java.util.Locale

abstract class SportBaseWatchHomeFragment : SensorBindingFragment<SportWatchDetailLayoutBinding>() {

    /**
     * Fragment-scoped view model, shared by the main binding, the record observer and the card
     * click handler.
     */
    val viewModel: SportWatchDetailViewModel by viewModels()
    /**
     * Built only when the first null record arrives, so it stays null until the empty state has
     * been shown once.
     */
    private var emptyBinding: SportWatchEmptyLayoutBinding? = null
    /**
     * Remembers the running brand fetch, so calls from onResume and the observer never start
     * overlapping loads.
     */
    private var supportDevicesJob: Job? = null

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
    : SportWatchDetailLayoutBinding {
        return SportWatchDetailLayoutBinding.inflate(inflater, container, false)
    }

    abstract val deviceType : Int
    abstract val deviceName : String
    abstract fun getEmptyImageRes() : Int
    abstract val sportType : Int

    /**
     * Declared final, so subclasses cannot drop the brand reload or the analytics event that run
     * on every resume.
     */
    final override fun onResume() {
        super.onResume()
        loadSupportDeviceBrands()
        SportUtil.sendAthenaData(
            "run_ride_page_show",
            "type",
            SportUtil.getSportName(sportType), null, null)
    }

    /**
     * Fetches brands from SportWatchRepo for viewModel.selectedIndex and posts them into the empty
     * layout's view model. It returns early once a non-empty list is present or while a fetch is
     * still active.
     */
    fun loadSupportDeviceBrands() {
        StringLogHelper.logConcat(
            "SportBaseWatchHomeFragment#setSupportDeviceBrands, supportDevices: ",
            emptyBinding?.viewModel?.supportDevices?.value, LogUtil
        )

        // A null chain counts as empty here, so a missing binding falls through to the job check
        // instead of returning.
        if (!emptyBinding?.viewModel?.supportDevices?.value.isNullOrEmpty()) {
            return
        }
        if (supportDevicesJob?.isActive == true) {
            return
        }
        // Scoped to the view lifecycle, so the job is cancelled with the view. If emptyBinding is
        // null, the safe-call chain skips the repository call entirely.
        supportDevicesJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            emptyBinding?.viewModel?.supportDevices?.postValue(
                SportWatchRepo.getSupportDevices(viewModel.selectedIndex)
            )
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = mBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Set before refreshData, so the refresh runs with this subclass's device and sport
        // values.
        viewModel.selectedIndex = deviceType
        viewModel.sportCount = deviceName
        viewModel.updateSportType(sportType)

        viewModel.refreshData()
        viewModel.watchRecord.observe(viewLifecycleOwner) { entity: WatchSportListEntity? ->
            if (entity == null) {
                binding.root.setBackgroundColor(
                    requireContext().getColor(R.color.bg_window)
                )
                // Casts the root to ViewGroup, which assumes the layout's root is a container.
                val group = binding.root as ViewGroup
                // Inflated at most once. Later null records only change visibility further down.
                if (emptyBinding == null) {
                    emptyBinding = SportWatchEmptyLayoutBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        binding.root as ViewGroup, false
                    )
                    emptyBinding?.let {
                        it.lifecycleOwner = viewLifecycleOwner
                        val imageRes = getEmptyImageRes()
                        val supportTips = getString(R.string.sport_device_support_tips)
                        // Hungarian puts an article before the sport name: "az" for swim and jump rope, "a" otherwise
                        val sportName = if (Locale.getDefault().toString() == "hu_HU") {
                            if (!TextUtils.equals(getString(R.string.sport_swim), deviceName)
                                && !TextUtils.equals(getString(R.string.sport_jumprose), deviceName)
                            ) {
                                "a $deviceName"
                            } else {
                                "az $deviceName"
                            }
                        } else {
                            // Other locales use the name unchanged, so "Swim" stays "Swim".
                            deviceName
                        }
                        val viewModel = SportBaseViewModel(
                            imageRes,
                            format2(supportTips, sportName),
                            MutableLiveData<String>()
                        )
                        it.setViewModel(viewModel)
                        // Skips addView when the root is already a child of this group, so the
                        // same view is never attached twice.
                        if (group.indexOfChild(it.root) < 0) {
                            group.addView(it.root)
                        }
                        // Needed because the onResume call came before emptyBinding existed and
                        // therefore did nothing.
                        loadSupportDeviceBrands()
                    }
                }
            } else {
                binding.root.setBackgroundColor(
                    requireContext().getColor(R.color.sport_color_FFF_333)
                )
                // Distance watch sports get the bottom stub, all others the chart stub. The
                // isInflated checks keep each stub to a single inflation.
                if (isSportSupported) {
                    if (!binding.bottomStub.isInflated) {
                        // The listener removes itself on the first inflation.
                        binding.bottomStub.setOnInflateListener({ stub, _ ->

                            stub.setOnInflateListener(null)

                        })
                        binding.bottomStub.viewStub?.inflate()

                    }
                } else {
                    if (!binding.chartStub.isInflated) {
                        binding.chartStub.setOnInflateListener({ stub, _ ->

                            stub.setOnInflateListener(null)
                        })
                        binding.chartStub.viewStub?.inflate()
                    }
                }
            }
            // Runs on every emission, so moving between null and non-null records swaps the two
            // views each time.
            emptyBinding?.root?.visibility = if (entity == null) View.VISIBLE else View.GONE
            binding.scrollView.visibility = if (entity == null) View.GONE else View.VISIBLE
            binding.frameLayout.visibility = if (entity == null) View.GONE else View.VISIBLE
            binding.rootLayout.visibility = if (entity == null) View.GONE else View.VISIBLE


        }

        binding.rootLayout.setOnClickListener(
            RunnableClickListener(
                lifecycleScope, requireActivity(),
                requireActivity().supportFragmentManager,
                OpenMotionRecordRunnable(this)
            )
        )
        binding.cardView.setOnClickListener(
            RunnableClickListener(
                lifecycleScope, requireActivity(),
                requireActivity().supportFragmentManager,
                Runnable {
                    // Reads the record at click time. A click does nothing while watchRecord is
                    // null.
                    viewModel.watchRecord.value?.let {
                        OpenSportDetailRunnable(this, it).run()
                    }
                }
            )
        )

    }

    /**
     * Open for subclasses to override. By default it is true only for types that
     * SportResUtil.isDistanceWatchType accepts.
     */
    open val isSportSupported : Boolean get() {
        return SportResUtil.isDistanceWatchType(sportType)
    }

}
