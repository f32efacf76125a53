/*
 * Binds the watch workout detail screen to a SportWatchDetailViewModel by showing six of its
 * string LiveData values in six text views. Four of these views go through setSuffixedText with
 * value and unit styles, and two get plain text. Each LiveData has a slot from 0 to 5, and a
 * change sets bit 1 to 32 in mDirtyFlags through onFieldChange. A new view model sets 64 and
 * invalidateAll sets 128. executeBindings snapshots and clears the bits and rewrites only the
 * views whose mask meets them; the Flow's horizontal gap is set only on a full pass.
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
import androidx.lifecycle.MutableLiveData
import app.binding.TextViewBindings
import com.transsion.common.view.adapter.BindAdapter
import com.transsion.module.sport.R
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel

/**
 * Slots 6, 3, 5, 7, 2 and 4 from mapBindings must be TextViews, in the order the superclass takes
 * them.
 */
class WatchDetailBinding2 private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : SportWatchDetailBaseBinding(bindingComponent, view, os[6] as TextView,
    os[3] as TextView, os[5] as TextView, os[7] as TextView, os[2] as TextView,
    os[4] as TextView
) {
    /**
     * Bits: 1 maxHeartRate, 2 calText, 4 recentSportText, 8 heartRateText, 16 dateText, 32
     * validTimeText, 64 new view model, 128 full rebind. They change only under
     * synchronized(this), and init moves the value from -1 to 128 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * The Flow in slot 1, kept so its gap can be set on a full rebind.
     */
    @JvmField
    val mboundView1: Flow

    /**
     * Clears the layout tags on the root, the Flow and the six text views, attaches this binding
     * to the root, then schedules the first full pass.
     */
    init {
        (os[0] as ConstraintLayout).tag = null

        this.mboundView1 = (os[1] as Flow)
        this.mboundView1.tag = null

        this.mDurationText!!.tag = null

        this.mDistanceText!!.tag = null

        this.mCaloriesText!!.tag = null

        this.mHeartRateText!!.tag = null

        this.mPaceText!!.tag = null

        this.mSpeedText!!.tag = null

        this.setRootTag(view)
        this.invalidateAll()
    }

    /**
     * Slot numbers must match those passed to updateLiveDataRegistration in executeBindings; an
     * unknown slot returns false.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onChangeViewModelHeartRateLabel(obj as LiveData<String?>?, i2)
            1 -> return onChangeViewModelCalText(obj as MutableLiveData<String?>?, i2)
            2 -> return onChangeViewModelRecentSportText(obj as MutableLiveData<String?>?, i2)
            3 -> return onChangeViewModelHeartRateText(obj as MutableLiveData<String?>?, i2)
            4 -> return onChangeViewModelDateText(obj as MutableLiveData<String?>?, i2)
            5 -> return onChangeViewModelValidTimeText(obj as MutableLiveData<String?>?, i2)
        }
        return false
    }

    /**
     * Field id 0 is a value change and other ids are ignored; bit 4 rewrites mPaceText.
     */
    private fun onChangeViewModelRecentSportText(
        liveData: MutableLiveData<String?>?,
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags =
                this.mDirtyFlags or 4
        }
        return true
    }

    /**
     * Bit 32 rewrites mCaloriesText.
     */
    private fun onChangeViewModelValidTimeText(
        liveData: MutableLiveData<String?>?,
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags =
                this.mDirtyFlags or 32
        }
        return true
    }

    /**
     * Bit 8 rewrites mDurationText.
     */
    private fun onChangeViewModelHeartRateText(
        liveData: MutableLiveData<String?>?,
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        return true
    }

    /**
     * Bit 16 rewrites mSpeedText.
     */
    private fun onChangeViewModelDateText(liveData: MutableLiveData<String?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        return true
    }

    /**
     * Bit 1 rewrites mHeartRateText.
     */
    private fun onChangeViewModelHeartRateLabel(liveData: LiveData<String?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags =
                this.mDirtyFlags or 1
        }
        return true
    }

    /**
     * Bit 2 rewrites mDistanceText.
     */
    private fun onChangeViewModelCalText(liveData: MutableLiveData<String?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags =
                this.mDirtyFlags or 2
        }
        return true
    }

    /**
     * Only variable id 33 is this layout's view model; other ids return false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (33 != i) {
            return false
        }
        setViewModel(obj as SportWatchDetailViewModel?)
        return true
    }

    /**
     * Bit 64 is part of every mask, so a new or null model rewrites all six texts; with null,
     * every text value is null.
     */
    override fun setViewModel(sportWatchDetailViewModel: SportWatchDetailViewModel?) {
        this.mViewModel = sportWatchDetailViewModel
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 64 }
        notifyPropertyChanged(33)
        requestRebind()
    }

    /**
     * There are no included bindings, so only this binding's own bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0.toLong()) {
                true
            } else false
        }
    }

    /**
     * Bit 128 reaches every block, the Flow gap included.
     */
    override fun invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 128 }
        requestRebind()
    }

    /**
     * Snapshots and clears the bits under the lock, so a change during the pass requests another
     * pass. The masks are 193 = 128+64+1, then 194 (+2), 196 (+4), 200 (+8), 208 (+16) and 224
     * (+32). For example, flags of 8 alone match only 200, so only mDurationText is rewritten.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val sportWatchDetailViewModel = this.mViewModel
        val heartRateLabel: String?
        val calText: String?
        val recentSportText: String?
        val heartRateText: String?
        val dateText: String?
        val validTimeText: String?
        if ((255L and dirtyFlags) != 0.toLong()) {
            // Each block registers its LiveData under the same slot number that onFieldChange maps
            // back to a bit.
            if ((dirtyFlags and 193) != 0.toLong()) {
                val liveData = sportWatchDetailViewModel?.maxHeartRate
                updateLiveDataRegistration(0, liveData)
                // The value is cast to String?, and a missing LiveData gives null.
                heartRateLabel = if (liveData != null) liveData.value as String? else null
            } else {
                heartRateLabel = null
            }
            if ((dirtyFlags and 194) != 0.toLong()) {
                val mutableLiveData = sportWatchDetailViewModel?.calText
                updateLiveDataRegistration(1, mutableLiveData)
                calText = if (mutableLiveData != null) mutableLiveData.value else null
            } else {
                calText = null
            }
            if ((dirtyFlags and 196) != 0.toLong()) {
                val mutableLiveData2 = sportWatchDetailViewModel?.recentSportText
                updateLiveDataRegistration(2, mutableLiveData2)
                recentSportText = if (mutableLiveData2 != null) mutableLiveData2.value else null
            } else {
                recentSportText = null
            }
            if ((dirtyFlags and 200) != 0.toLong()) {
                val mutableLiveData3 = sportWatchDetailViewModel?.heartRateText
                updateLiveDataRegistration(3, mutableLiveData3)
                heartRateText = if (mutableLiveData3 != null) mutableLiveData3.value else null
            } else {
                heartRateText = null
            }
            if ((dirtyFlags and 208) != 0.toLong()) {
                val mutableLiveData4 = sportWatchDetailViewModel?.dateText
                updateLiveDataRegistration(4, mutableLiveData4)
                dateText = if (mutableLiveData4 != null) mutableLiveData4.value else null
            } else {
                dateText = null
            }
            if ((dirtyFlags and 224) != 0.toLong()) {
                val mutableLiveData5 = sportWatchDetailViewModel?.validTimeText
                updateLiveDataRegistration(5, mutableLiveData5)
                validTimeText = if (mutableLiveData5 != null) mutableLiveData5.value else null
            } else {
                validTimeText = null
            }
        } else {
            recentSportText = null
            heartRateLabel = null
            calText = null
            dateText = null
            validTimeText = null
            heartRateText = null
        }
        val valueStyle: Int
        val unitStyle: Int
        // 233 = 128+64+32+8+1, so the shared styles serve the three suffixed views fed by slots 0,
        // 3 and 5; on other passes they stay 0.
        if ((dirtyFlags and 233) != 0.toLong()) {
            valueStyle = R.style.text_78_din_medium_black
            unitStyle = R.style.text_30_regular_999
        } else {
            valueStyle = 0
            unitStyle = 0
        }
        // Calories text gets its own larger styles and is driven only by slot 1 (mask 194).
        val calFlags = dirtyFlags and 194
        val calValueStyle: Int
        val calUnitStyle: Int
        if (calFlags != 0.toLong()) {
            calValueStyle = R.style.text_159_black_din_regular
            calUnitStyle = R.style.text_45_regular_999
        } else {
            calValueStyle = 0
            calUnitStyle = 0
        }
        // The gap is set only on a full rebind. A 1080-pixel-wide display gives 108, and toInt
        // drops any fraction, so a 1085-pixel width also gives 108.
        if ((128L and dirtyFlags) != 0.toLong()) {
            val flow: Flow = this.mboundView1
            // gap is a tenth of the screen width
            flow.setHorizontalGap((flow.context.resources.displayMetrics.widthPixels * 0.1).toInt())
        }
        // mDurationText shows heartRateText followed by the bpm string, using the shared styles.
        if ((dirtyFlags and 200) != 0.toLong()) {
            BindAdapter.setSuffixedText(
                this.mDurationText!!,
                heartRateText,
                this.mDurationText!!.getResources().getString(R.string.sport_bpm),
                valueStyle,
                unitStyle,
                0
            )
        }
        // mDistanceText shows calText followed by the kcal string.
        if (calFlags != 0.toLong()) {
            BindAdapter.setSuffixedText(
                this.mDistanceText!!,
                calText,
                this.mDistanceText!!.getResources().getString(R.string.common_kcal),
                calValueStyle,
                calUnitStyle,
                0
            )
        }
        // mCaloriesText shows validTimeText with an empty suffix string.
        if ((224L and dirtyFlags) != 0.toLong()) {
            BindAdapter.setSuffixedText(
                this.mCaloriesText!!,
                validTimeText,
                "",
                valueStyle,
                unitStyle,
                0
            )
        }
        // mHeartRateText shows the maxHeartRate value followed by the bpm string.
        if ((dirtyFlags and 193) != 0.toLong()) {
            BindAdapter.setSuffixedText(
                this.mHeartRateText!!,
                heartRateLabel,
                this.mHeartRateText!!.getResources().getString(R.string.sport_bpm),
                valueStyle,
                unitStyle,
                0
            )
        }
        // mPaceText takes recentSportText as plain text, with no suffix or style.
        if ((196L and dirtyFlags) != 0.toLong()) {
            TextViewBindings.setText(
                this.mPaceText!!,
                recentSportText
            )
        }
        // mSpeedText takes dateText as plain text.
        if ((dirtyFlags and 208) != 0.toLong()) {
            TextViewBindings.setText(
                this.mSpeedText!!,
                dateText
            )
        }
    }

    /**
     * Ids mapped by mapBindings into slots 8 to 12; this class itself reads only slots 0 to 7.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ll_duration, 8)
            sViewsWithIds.put(R.id.tv_time_text, 9)
            sViewsWithIds.put(R.id.ll_avg_heart, 10)
            sViewsWithIds.put(R.id.tv_avg_text, 11)
            sViewsWithIds.put(R.id.ll_max_bpm, 12)
        }
    }

    /**
     * Maps the view tree into 13 slots with no included layouts and hands them to the primary
     * constructor.
     */
    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(
        view,
        dataBindingComponent,
        ViewDataBinding.mapBindings(
            dataBindingComponent,
            view,
            13,
            null,
            sViewsWithIds
        )
    )
}
