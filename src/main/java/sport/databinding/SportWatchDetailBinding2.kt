/*
 * Binds a watch workout detail screen's views to the LiveData fields of SportWatchDetailViewModel
 * through Android data binding. Each LiveData field, the view model and a full-rebind request each
 * own one bit in dirtyFlags. onFieldChange and setViewModel set bits, and executeBindings takes
 * and clears them, then rereads only the fields and refreshes only the TextViews whose masks
 * overlap the taken bits. The isCalMode flag decides whether one view shows calories or distance,
 * and which unit the merged value view shows. The companion's id table and the public constructor
 * feed ViewDataBinding.mapBindings, which builds the array that the private constructor unpacks.
 */
package sport.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.transsion.common.view.adapter.BindAdapter
import com.transsion.module.sport.R
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel
import app.binding.TextViewBindings

/**
 * Unpacks the view array by index: slot 0 is the root layout, slot 1 is the Flow, and slots 2
 * through 10 are the TextViews passed to WatchDetailBinding in the order its constructor takes
 * them.
 */
class SportWatchDetailBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
  WatchDetailBinding(bindingComponent, root, bindings[10] as TextView, bindings[6] as TextView, bindings[7] as TextView, bindings[3] as TextView, bindings[5] as TextView, bindings[8] as TextView, bindings[2] as TextView, bindings[9] as TextView, bindings[4] as TextView) {
  /**
   * Bits 0x1 through 0x400 belong to the eleven LiveData fields in onFieldChange's order, 0x800 to
   * the view model and 0x1000 to a full rebind. Higher bits are set only on the local copy inside
   * executeBindings. The field starts at -1, with every bit set, until init calls invalidateAll.
   */
  @JvmField
  var dirtyFlags: Long = -1

  @JvmField
  val flowLayout: Flow

  /**
   * Registers this binding on the root's dataBinding tag, then marks everything dirty so the first
   * pass fills every view.
   */
  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    flowLayout = bindings[1] as Flow
    flowLayout.setTag(null)
    tvMaxHeartRate.setTag(null)
    tvCalOrDist.setTag(null)
    tvCalOrDistLabel.setTag(null)
    tvMergedValue.setTag(null)
    tvDuration.setTag(null)
    tvAvgHeartRate.setTag(null)
    tvRecentSport.setTag(null)
    tvSteps.setTag(null)
    tvDate.setTag(null)
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * True right after construction, because init leaves 0x1000 set until the first executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  /**
   * Assigns rather than ORs. 0x1000 alone matches every mask in executeBindings except the two
   * branch bits 0x2000 and 0x4000, which the 0x1941 step then sets, so a full pass follows.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4096
    }
    requestRebind()
  }

  /**
   * Only variable id 33 is recognized; it is cast to the view model and forwarded to setViewModel.
   * A value of another type fails the cast. Any other id changes nothing and returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    when (variableId) {
      33 ->         {
        setViewModel(variable as SportWatchDetailViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * Bit 0x800 is in every field mask of executeBindings, so the next pass rereads all LiveData
   * from the new model and moves each registration onto the new instances.
   */
  override fun setViewModel(viewModel: SportWatchDetailViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x800
    }
    notifyPropertyChanged(33)
    super.requestRebind()
  }

  /**
   * localFieldId is the index passed to updateLiveDataRegistration for that field in
   * executeBindings: 0 is isCalMode, 9 is mergedCalText, and so on. A true result asks the base
   * class to schedule a rebind. Unknown ids return false.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelIsCalMode(`object` as MutableLiveData<Boolean>?, fieldId)
      }
      1 -> {
        return onChangeViewModelAvgHeartRateText(`object` as LiveData<String>?, fieldId)
      }
      2 -> {
        return onChangeViewModelRecentSportText(`object` as MutableLiveData<String>?, fieldId)
      }
      3 -> {
        return onChangeViewModelDateText(`object` as MutableLiveData<String>?, fieldId)
      }
      4 -> {
        return onChangeViewModelStepsText(`object` as MutableLiveData<String>?, fieldId)
      }
      5 -> {
        return onChangeViewModelCalOrDistText(`object` as LiveData<String>?, fieldId)
      }
      6 -> {
        return onChangeViewModelCalText(`object` as MutableLiveData<String>?, fieldId)
      }
      7 -> {
        return onChangeViewModelHeartRateText(`object` as MutableLiveData<String>?, fieldId)
      }
      8 -> {
        return onChangeViewModelDistText(`object` as MutableLiveData<String>?, fieldId)
      }
      9 -> {
        return onChangeViewModelMergedCalText(`object` as MediatorLiveData<String>?, fieldId)
      }
      10 -> {
        return onChangeViewModelValidTimeText(`object` as MutableLiveData<String>?, fieldId)
      }
    }
    return false
  }
  /**
   * All eleven handlers share one shape. Only fieldId 0 sets the field's bit, which is 1 shl
   * localFieldId (index 5 sets 0x20), and returns true; any other fieldId is ignored.
   */
  private fun onChangeViewModelIsCalMode(ViewModelIsCalMode: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelAvgHeartRateText(ViewModelAvgHeartRateText: LiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelRecentSportText(ViewModelRecentSportText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelDateText(ViewModelDateText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelStepsText(ViewModelStepsText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelCalOrDistText(ViewModelCalOrDistText: LiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelCalText(ViewModelCalText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x40
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelHeartRateText(ViewModelHeartRateText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelDistText(ViewModelDistText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x100
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelMergedCalText(ViewModelMergedCalText: MediatorLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x200
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelValidTimeText(ViewModelValidTimeText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x400
      }
      return true
    }
    return false
  }

  /**
   * Swaps the pending flags out and clears them under the lock. A change that arrives mid-pass
   * then lands in dirtyFlags for the next pass instead of being wiped when the pass ends.
   */
  override fun executeBindings() {
    var dirtyFlagsLocal: Long = 0
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags
      dirtyFlags = 0
    }
    // Read once so the whole pass works on one model. A null model leaves every text null.
    val viewModel = mViewModel
    var showDistText: Boolean = false
    var calOrDistUnit: String? = null
    var mergedUnit: String? = null
    var avgHeartRateTextValue: String? = null
    var recentSportTextValue: String? = null
    var dateTextValue: String? = null
    var stepsTextValue: String? = null
    var calOrDistTextValue: String? = null
    var heartRateTextValue: String? = null
    var mergedCalTextValue: String? = null
    var validTimeTextValue: String? = null

    // 0x1fff covers every source bit, so this block runs on any field, model or full-rebind
    // change.
    if ((dirtyFlagsLocal and 0x1fff) != 0L) {
      // 0x1b41 gathers everything that depends on isCalMode: calText 0x40, distText 0x100,
      // mergedCalText 0x200 and isCalMode itself, plus the model and full-rebind bits.
      if ((dirtyFlagsLocal and 0x1b41) != 0L) {
        val isCalMode = viewModel?.isCalMode
        // Registering index 0 before reading means later isCalMode changes come back through
        // onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, isCalMode)
        // safeUnbox turns a null value or a missing model into false, so with no data the screen
        // takes the distance branch.
        val isCalModeValue = ViewDataBinding.safeUnbox(isCalMode?.value)
        // bits above 0x1fff record which branch of isCalMode was taken
        if ((dirtyFlagsLocal and 0x1a01) != 0L) {
          dirtyFlagsLocal = dirtyFlagsLocal or (if (isCalModeValue) 0x10000L else 0x8000L)
        }
        if ((dirtyFlagsLocal and 0x1941) != 0L) {
          dirtyFlagsLocal = dirtyFlagsLocal or (if (isCalModeValue) 0x40000L else 0x20000L)
        }
        if ((dirtyFlagsLocal and 0x1941) != 0L) {
          showDistText = !isCalModeValue
          // Example: isCalMode true gives showDistText false, the kcal unit and branch bit 0x2000,
          // so tvCalOrDist later shows calText. False gives km and 0x4000, which selects distText.
          calOrDistUnit = tvCalOrDist.getResources().getString(if (isCalModeValue) R.string.common_kcal else R.string.sport_unit_km)
          // 0x4000 reads distText, 0x2000 reads calText
          dirtyFlagsLocal = dirtyFlagsLocal or (if (showDistText) 0x4000L else 0x2000L)
        }
        if ((dirtyFlagsLocal and 0x1a01) != 0L) {
          // The merged view takes the opposite unit to tvCalOrDist: km in calorie mode and kcal
          // otherwise.
          mergedUnit = tvMergedValue.getResources().getString(if (isCalModeValue) R.string.sport_unit_km else R.string.common_kcal)
        }
      }
      if ((dirtyFlagsLocal and 0x1802) != 0L) {
        // Each block below registers one LiveData at its index, then reads its current value. The
        // average-rate view reads heartRateText here, while tvMaxHeartRate reads maxHeartRate at
        // index 7.
        val avgHeartRateText = viewModel?.heartRateText
        updateLiveDataRegistration(1, avgHeartRateText)
        avgHeartRateTextValue = avgHeartRateText?.getValue()
      }
      if ((dirtyFlagsLocal and 0x1804) != 0L) {
        val recentSportText = viewModel?.recentSportText
        updateLiveDataRegistration(2, recentSportText)
        recentSportTextValue = recentSportText?.getValue()
      }
      if ((dirtyFlagsLocal and 0x1808) != 0L) {
        val dateText = viewModel?.dateText
        updateLiveDataRegistration(3, dateText)
        dateTextValue = dateText?.getValue()
      }
      if ((dirtyFlagsLocal and 0x1810) != 0L) {
        val stepsText = viewModel?.stepsText
        updateLiveDataRegistration(4, stepsText)
        stepsTextValue = stepsText?.getValue()
      }
      if ((dirtyFlagsLocal and 0x1820) != 0L) {
        // mCalOrDistText, index 5, feeds the plain label tvCalOrDistLabel, not the value view.
        val calOrDistText = viewModel?.mCalOrDistText
        updateLiveDataRegistration(5, calOrDistText)
        calOrDistTextValue = calOrDistText?.getValue()
      }
      if ((dirtyFlagsLocal and 0x1880) != 0L) {
        val heartRateText = viewModel?.maxHeartRate
        updateLiveDataRegistration(7, heartRateText)
        heartRateTextValue = heartRateText?.getValue()
      }
      if ((dirtyFlagsLocal and 0x1a01) != 0L) {
        // The mask includes 0x1 because the merged view's unit also changes with isCalMode.
        val mergedCalText = viewModel?.mergedCalText
        updateLiveDataRegistration(9, mergedCalText)
        mergedCalTextValue = mergedCalText?.getValue()
      }
      if ((dirtyFlagsLocal and 0x1c00) != 0L) {
        val validTimeText = viewModel?.validTimeText
        updateLiveDataRegistration(10, validTimeText)
        validTimeTextValue = validTimeText?.getValue()
      }
    }

    var valueStyle: Int = 0
    var unitStyle: Int = 0
    // 0x1dd3 is exactly the union of the masks of the five setters below that use these styles. So
    // whenever one of them runs, the styles are set rather than left at 0.
    if ((dirtyFlagsLocal and 0x1dd3) != 0L) {
      valueStyle = R.style.text_78_din_medium_black
      unitStyle = R.style.text_30_regular_999
    }
    var mergedValueStyle: Int = 0
    var mergedUnitStyle: Int = 0
    // Same mask as the tvMergedValue setter, so its styles are always filled when it runs.
    if ((dirtyFlagsLocal and 0x1a01) != 0L) {
      mergedValueStyle = R.style.text_159_black_din_regular
      mergedUnitStyle = R.style.text_45_regular_999
    }

    var calTextValue: String? = null
    // Reached only through branch bit 0x2000, so calText is read and observed only in calorie
    // mode. In distance mode, 0x4000 reads distText instead.
    if ((dirtyFlagsLocal and 0x2000) != 0L) {
      val calText = viewModel?.calText
      updateLiveDataRegistration(6, calText)
      calTextValue = calText?.getValue()
    }
    var distTextValue: String? = null
    if ((dirtyFlagsLocal and 0x4000) != 0L) {
      val distText = viewModel?.distText
      updateLiveDataRegistration(8, distText)
      distTextValue = distText?.getValue()
    }
    var calOrDistValue: String? = null
    if ((dirtyFlagsLocal and 0x1941) != 0L) {
      // Picks the text of whichever branch was read; the other variable is still null here.
      calOrDistValue = if (showDistText) distTextValue else calTextValue
    }

    // Runs only on a full rebind, never on data changes. The gap is 10% of the screen width,
    // truncated: 1080 px gives 108.
    if ((dirtyFlagsLocal and 0x1000) != 0L) {
      flowLayout.setHorizontalGap((flowLayout.getContext().getResources().getDisplayMetrics().widthPixels * 0.1).toInt())
    }
    if ((dirtyFlagsLocal and 0x1880) != 0L) {
      // Both heart-rate views and the steps view load their unit string from resources on each
      // pass in which they are refreshed.
      BindAdapter.setSuffixedText(tvMaxHeartRate, heartRateTextValue, tvMaxHeartRate.getResources().getString(R.string.sport_bpm), valueStyle, unitStyle, 0)
    }
    if ((dirtyFlagsLocal and 0x1941) != 0L) {
      BindAdapter.setSuffixedText(tvCalOrDist, calOrDistValue, calOrDistUnit, valueStyle, unitStyle, 0)
    }
    if ((dirtyFlagsLocal and 0x1820) != 0L) {
      // Label, recent-sport and date texts are set plainly, with no styles or unit.
      TextViewBindings.setText(tvCalOrDistLabel, calOrDistTextValue)
    }
    if ((dirtyFlagsLocal and 0x1a01) != 0L) {
      BindAdapter.setSuffixedText(tvMergedValue, mergedCalTextValue, mergedUnit, mergedValueStyle, mergedUnitStyle, 0)
    }
    if ((dirtyFlagsLocal and 0x1c00) != 0L) {
      BindAdapter.setSuffixedText(tvDuration, validTimeTextValue, "", valueStyle, unitStyle, 0)
    }
    if ((dirtyFlagsLocal and 0x1802) != 0L) {
      BindAdapter.setSuffixedText(tvAvgHeartRate, avgHeartRateTextValue, tvAvgHeartRate.getResources().getString(R.string.sport_bpm), valueStyle, unitStyle, 0)
    }
    if ((dirtyFlagsLocal and 0x1804) != 0L) {
      TextViewBindings.setText(tvRecentSport, recentSportTextValue)
    }
    if ((dirtyFlagsLocal and 0x1810) != 0L) {
      BindAdapter.setSuffixedText(tvSteps, stepsTextValue, tvSteps.getResources().getString(R.string.sport_step_unit), valueStyle, unitStyle, 0)
    }
    if ((dirtyFlagsLocal and 0x1808) != 0L) {
      TextViewBindings.setText(tvDate, dateTextValue)
    }
  }
  /**
   * Slots 11 to 19 hold views that are located by id. Together with slots 0 to 10, they make up
   * the 20 slots that the public constructor requests.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray()

    init {
      sViewsWithIds?.put(R.id.ll_duration, 11)
      sViewsWithIds?.put(R.id.tv_duration_text, 12)
      sViewsWithIds?.put(R.id.ll_cal, 13)
      sViewsWithIds?.put(R.id.ll_max_bpm, 14)
      sViewsWithIds?.put(R.id.tv_heart_text, 15)
      sViewsWithIds?.put(R.id.ll_steps, 16)
      sViewsWithIds?.put(R.id.tv_step_text, 17)
      sViewsWithIds?.put(R.id.ll_avg_heart, 18)
      sViewsWithIds?.put(R.id.tv_avg_heart_text, 19)
    }
  }

/**
 * Public entry point: mapBindings walks the root view and returns the 20-slot array that the
 * private constructor unpacks.
 */
public  constructor (root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds)) {
  }

}
