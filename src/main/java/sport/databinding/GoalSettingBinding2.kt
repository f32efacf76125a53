/*
 * Binds the goal-setting screen to a SportGoalSettingViewModel. It shows the goal value, unit and
 * type, turns the add and reduce buttons on or off at the limits, and steps the goal on click.
 * Each observed LiveData and the included title bar has a slot number. A change in a slot goes
 * through onFieldChange, which sets one bit in mDirtyFlags, and requestRebind later runs
 * executeBindings. That pass snapshots and clears the bits and rewrites only the views those bits
 * cover. Clicks return through ClickListener ids 1 and 2 to onItemClick, which posts new values
 * into goalValue and so raises slot 2 again.
 */
package sport.databinding

import android.app.Application
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextViewBindings
import com.transsion.common.utils.formatWithLocale
import com.transsion.common.view.MarqueeTextView
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.intToString
import com.transsion.module.sport.view.adapter.BindAdapter
import com.transsion.module.sport.viewmodel.GoalViewModelConstants
import com.transsion.module.sport.viewmodel.SportGoalSettingViewModel
import graphics.DrawableLoader
import listeners2.ClickListener
import java.util.Locale
import kotlin.math.floor

/**
 * The slot array from mapBindings fixes these casts. Slots 9, 4, 7, 8, 6 and 1 must hold the card,
 * marquee text, image, recycler, included title bar binding and text view, in the order the
 * superclass takes them.
 */
class GoalSettingBinding2 private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : GoalSettingBinding(bindingComponent, view, (os[9] as CardView),
    (os[4] as MarqueeTextView), (os[7] as ImageView), (os[8] as RecyclerView),
    (os[6] as SportTitleBarBinding), (os[1] as TextView)
), ClickListener.ClickCallback {
    /**
     * Bit set of pending work: 1 unit text, 2 goal type, 4 goal value, 8 title bar, 16 reach-max,
     * 32 reach-min, 64 new view model, 128 full rebind. It is read and written only under
     * synchronized(this), and the -1 start value is replaced by 128 when init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val btnReduce: ImageView
    @JvmField
    val btnAdd: ImageView
    @JvmField
    val tvGoalCount: TextView
    /**
     * Created in init with ids 1 and 2, which onItemClick switches on; executeBindings attaches id
     * 1 to btnReduce and id 2 to btnAdd.
     */
    @JvmField
    val mCallback2: ClickListener
    @JvmField
    val mCallback3: ClickListener

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tags that mapBindings set on the bound views and registers the included title bar
     * as a contained binding.
     */
    init {
        this.marqueeTitle!!.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.btnReduce = os[2] as ImageView
        this.btnReduce.tag = null
        this.btnAdd = os[3] as ImageView
        this.btnAdd.tag = null
        this.tvGoalCount = os[5] as TextView
        this.tvGoalCount.tag = null
        setContainedBinding(this.sportTitleBar)
        this.tvUnit!!.tag = null
        this.setRootTag(view)
        this.mCallback2 = ClickListener(this, 1)
        this.mCallback3 = ClickListener(this, 2)
        // Must run after both click listeners exist, because the first full pass (bit 128)
        // attaches them to the buttons.
        this.invalidateAll()
    }

    /**
     * Field id 0 means the LiveData value changed; any other id returns false so no rebind is
     * requested. Bit 16 drives the add button.
     */
    private fun onChangeViewModelIsReachMax(liveData: LiveData<Boolean>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 16 }
        return true
    }

    /**
     * Slot numbers here must match the ones passed to updateLiveDataRegistration in
     * executeBindings: 0 unit text, 1 type, 2 value, 4 reach-max, 5 reach-min. Slot 3 is the title
     * bar, and an unknown slot returns false.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return when (i) {
            0 -> onChangeViewModelGoalUnitText(obj as LiveData<Int?>?, i2)
            1 -> onChangeViewModelGoalType(obj as MutableLiveData<Int?>?, i2)
            2 -> onChangeViewModelGoalValue(obj as MutableLiveData<Float?>?, i2)
            3 -> onChangeSportTitleBar(obj as SportTitleBarBinding?, i2)
            4 -> onChangeViewModelIsReachMax(obj as LiveData<Boolean>?, i2)
            5 -> onChangeViewModelIsReachMin(obj as LiveData<Boolean>?, i2)
            else -> false
        }
    }

    /**
     * Bit 8 is left out of every view mask, so a title-bar change only leads to executeBindingsOn
     * for the title bar.
     */
    private fun onChangeSportTitleBar(ctb: SportTitleBarBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 8 }
        return true
    }

    /**
     * Bit 2 rewrites tvUnit with the goal type title.
     */
    private fun onChangeViewModelGoalType(liveData: MutableLiveData<Int?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 2 }
        return true
    }

    /**
     * Bit 1 rewrites tvGoalCount from the string resource id.
     */
    private fun onChangeViewModelGoalUnitText(liveData: LiveData<Int?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1 }
        return true
    }

    /**
     * Bit 4 reformats the goal value into marqueeTitle.
     */
    private fun onChangeViewModelGoalValue(liveData: MutableLiveData<Float?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 4 }
        return true
    }

    /**
     * Bit 32 drives the reduce button's enabled state and image.
     */
    private fun onChangeViewModelIsReachMin(liveData: LiveData<Boolean>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 32 }
        return true
    }

    /**
     * Hands the same owner to the included title bar so its LiveData is observed too.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.sportTitleBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 19 is this layout's view model; other ids return false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (19 != i) {
            return false
        }
        setViewModel(obj as SportGoalSettingViewModel?)
        return true
    }

    /**
     * Bit 64 is in every view mask, so a new or null model rewrites all views. With null, each
     * slot is registered with null and the defaults apply: the unit text clears, the type title is
     * null, and the value is formatted from 0.
     */
    override fun setViewModel(sportGoalSettingViewModel: SportGoalSettingViewModel?) {
        this.goalSettingViewModel = sportGoalSettingViewModel
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 64 }
        notifyPropertyChanged(19)
        requestRebind()
    }

    /**
     * True while this binding has any bit pending or the title bar has pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return if (this.sportTitleBar.hasPendingBindings()) true else false
    }

    /**
     * Bit 128 alone is enough, since every mask includes it; the title bar is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 128 }
        this.sportTitleBar.invalidateAll()
        requestRebind()
    }

    /**
     * Copies and clears the flags under the lock first, so a change arriving during the pass sets
     * fresh bits and causes another pass instead of being lost. For example, flags of 0x04 match
     * only 0xc4, so only the value text is rebuilt and written.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val sportGoalSettingViewModel = this.goalSettingViewModel
        var reduceDrawable: Drawable? = null
        val goalUnitRes: Int
        val goalTypeText: String?
        val goalValueText: String?
        val addDrawable: Drawable?
        val addEnabled: Boolean
        val reduceEnabled: Boolean
        // 0xf7 covers every bit except 8, so a pass caused only by the title bar skips all
        // view-model reads.
        if ((dirtyFlags and 0xf7L) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val goalUnitText = sportGoalSettingViewModel?.mGoalUnitText
                updateLiveDataRegistration(0, goalUnitText)
                // safeUnbox turns a null resource id into 0, which later clears tvGoalCount
                // instead of resolving a resource.
                goalUnitRes = ViewDataBinding.safeUnbox(goalUnitText?.value)
            } else {
                goalUnitRes = 0
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val goalType = sportGoalSettingViewModel?.goalType
                updateLiveDataRegistration(1, goalType)
                // A null type unboxes to 0, which selects the first title; any other value must be
                // a valid index into arrayTitles.
                val typeIndex = ViewDataBinding.safeUnbox(goalType?.value)
                goalTypeText = if (sportGoalSettingViewModel != null) {
                    sportGoalSettingViewModel.getApplication<Application>()
                        .getString(GoalViewModelConstants.arrayTitles[typeIndex])
                } else {
                    null
                }
            } else {
                goalTypeText = null
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val goalValue = sportGoalSettingViewModel?.goalValue
                updateLiveDataRegistration(2, goalValue)
                // A missing view model or a null value is formatted as 0.0.
                val floatValue = goalValue?.value ?: 0.0f
                val doubleValue = floatValue.toDouble()
                // whole values are shown without decimals
                goalValueText = if (Math.ceil(doubleValue) == doubleValue) {
                    floatValue.toInt().intToString()
                } else if (floatValue == 21.0975f) {
                    formatWithLocale(Locale.getDefault(), "%.4f", floatValue)
                } else {
                    formatWithLocale(Locale.getDefault(), "%.3f", floatValue)
                }
            } else {
                goalValueText = null
            }
            // 0xd0 is bit 16 plus bits 64 and 128, so the add button follows isReadMax.
            val addFlags = dirtyFlags and 0xd0L
            if (addFlags != 0L) {
                val isReachMax = sportGoalSettingViewModel?.isReadMax
                updateLiveDataRegistration(4, isReachMax)
                val reachedMax = ViewDataBinding.safeUnbox(isReachMax?.value)
                if (addFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (reachedMax) 2048L else 1024L
                }
                // At the maximum, the add button gets the disabled image and is disabled. A null
                // flag unboxes to false, which leaves the button enabled with the normal image.
                addDrawable = DrawableLoader.getDrawable(
                    btnAdd.context,
                    if (reachedMax) R.drawable.sport_ic_add_disable else R.drawable.sport_ic_add
                )
                addEnabled = ViewDataBinding.safeUnbox(!reachedMax)
            } else {
                addEnabled = false
                addDrawable = null
            }
            // 0xe0 follows the same pattern for the reduce button, using isReachMin and bit 32.
            val reduceFlags = dirtyFlags and 0xe0L
            if (reduceFlags != 0L) {
                val isReachMin = sportGoalSettingViewModel?.isReachMin
                updateLiveDataRegistration(5, isReachMin)
                val reachedMin = ViewDataBinding.safeUnbox(isReachMin?.value)
                if (reduceFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (reachedMin) 512L else 256L
                }
                reduceDrawable = DrawableLoader.getDrawable(
                    btnReduce.context,
                    if (reachedMin) R.drawable.sport_ic_reduce_disable else R.drawable.sport_ic_reduce
                )
                reduceEnabled = ViewDataBinding.safeUnbox(!reachedMin)
            } else {
                reduceEnabled = false
            }
        } else {
            // These defaults serve a title-bar-only pass; none of the view blocks below run then,
            // because no mask includes bit 8.
            goalUnitRes = 0
            addEnabled = false
            reduceEnabled = false
            reduceDrawable = null
            goalValueText = null
            goalTypeText = null
            addDrawable = null
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            TextViewBindings.setText(
                marqueeTitle,
                goalValueText
            )
        }
        // reduceDrawable starts as null, so when bit 32 is clear the reduce button gets no
        // image.
        if ((dirtyFlags and 0xe0L) != 0L) {
            btnReduce.setEnabled(reduceEnabled)
            btnReduce.setImageDrawable(reduceDrawable)
        }
        // Click listeners and press alpha do not depend on view-model data, so they are set only
        // on a full rebind.
        if ((128L and dirtyFlags) != 0.toLong()) {
            btnReduce.setOnClickListener(mCallback2)
            BindAdapter.setPressAlpha(btnReduce, 0, 0f)
            btnAdd.setOnClickListener(mCallback3)
            BindAdapter.setPressAlpha(btnAdd, 0, 0f)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            btnAdd.setEnabled(addEnabled)
            btnAdd.setImageDrawable(addDrawable)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            // 0 means no resource, so the text is cleared rather than looked up.
            if (goalUnitRes != 0) {
                tvGoalCount.setText(goalUnitRes)
            } else {
                tvGoalCount.text = null
            }
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            TextViewBindings.setText(
                tvUnit,
                goalTypeText
            )
        }
        // The included title bar is bound last, in the same pass.
        executeBindingsOn(this.sportTitleBar)
    }

    /**
     * Id 1 (reduce) floors the current value, subtracts getStepSize(false) and clamps at
     * getMinGoal(); id 2 (add) floors, adds getStepSize(true) and clamps at getMaxGoal(). With a
     * value of 5.7, a step of 1 and a minimum of 1, reduce posts max(4, 1) = 4 and add posts 6. If
     * no view model is set, a click does nothing.
     */
    override fun onItemClick(i: Int, view: View) {
        if (i == 1) {
            val viewModel = goalSettingViewModel
            if (viewModel != null) {
                val mutableLiveData = viewModel.goalValue
                val floatValue = floor(mutableLiveData.value ?: 0.0f)
                val max = Math.max(
                    floatValue - viewModel.getStepSize(false),
                    viewModel.getMinGoal()
                )
                // Nothing is posted when the clamped result equals the floored value, as happens
                // when the value already sits at a limit.
                if (floatValue != max) {
                    // postValue hands the value to the main thread, so goalValue.value holds the
                    // old number until then.
                    mutableLiveData.postValue(max)
                }
            }
        } else if (i == 2) {
            val viewModel = goalSettingViewModel
            if (viewModel != null) {
                val mutableLiveData2 = viewModel.goalValue
                val floatValue2 = floor(mutableLiveData2.value ?: 0.0f)
                val min = Math.min(
                    viewModel.getStepSize(true) + floatValue2,
                    viewModel.getMaxGoal()
                )
                if (floatValue2 != min) {
                    mutableLiveData2.postValue(min)
                }
            }
        }
    }

    /**
     * Static maps for mapBindings. Root slot 0 includes sport_title_bar into slot 6, and three
     * views with ids go to slots 7, 8 and 9, which the primary constructor casts for the
     * superclass.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("sport_title_bar"),
                intArrayOf(6),
                intArrayOf(R.layout.sport_title_bar)
            )
            sViewsWithIds.put(R.id.iv_drop_down, 7)
            sViewsWithIds.put(R.id.rv_goal_form, 8)
            sViewsWithIds.put(R.id.btn_confirm, 9)
        }
    }
}
