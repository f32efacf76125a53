/*
 * Binds a weight chart card to a HealthViewModel. p's handlers map four observed LiveData to bits
 * 0x1 to 0x8, setViewModel sets 0x10 and m() sets 0x20. e() swaps the flags to 0 under the lock
 * and refreshes each output whose mask includes a set bit. The outputs are: tvWeightUnit's text
 * from getWeightValueLiveData, tvChartTitle's text from getWeightTimeLiveData, and the mirror
 * scale of ivWeightIcon and llWeightChart from isMirrored. The fourth output chooses between
 * llWeightContainer and the value views, driven by getBloodOxygenFlagLiveData.
 */
package health.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.LineChart;
import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WeightChartBinding extends AbstractHealthChartBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Pairs lc_weight with 7, the slot the private constructor casts to LineChart; it is the
		// only id listed.
		sViewsWithIds.put(R.id.lc_weight, 7);
	}

	/**
	 * Bit meanings: 0x1 weight value, 0x2 isMirrored, 0x4 weight time text, 0x8 container flag,
	 * 0x10 view model, 0x20 full refresh. The initial -1 is overwritten with 32 by the
	 * constructor's m().
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final TextView tvWeightValue;
	@NonNull
	public final ImageView ivWeightIcon;
	@NonNull
	public final LinearLayout llWeightContainer;
	@NonNull
	public final TextView tvWeightUnit;
	@NonNull
	public final LinearLayout llWeightChart;

	public WeightChartBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 8, null, sViewsWithIds));
	}

	private WeightChartBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		// Slots 0, 7 and 5 go to the base; slots 1 to 4 and 6 fill the fields below. Of the base
		// views, lineChart alone is not given a null tag here.
		super(bindingComponent, view, (FrameLayout) bindings[0], (LineChart) bindings[7], (TextView) bindings[5]);
		this.chartContainer.setTag(null);
		this.tvWeightValue = (TextView) bindings[1];
		this.tvWeightValue.setTag(null);
		this.ivWeightIcon = (ImageView) bindings[2];
		this.ivWeightIcon.setTag(null);
		this.llWeightContainer = (LinearLayout) bindings[3];
		this.llWeightContainer.setTag(null);
		this.tvWeightUnit = (TextView) bindings[4];
		this.tvWeightUnit.setTag(null);
		this.llWeightChart = (LinearLayout) bindings[6];
		this.llWeightChart.setTag(null);
		this.tvChartTitle.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		m();
	}

	/**
	 * Setting 0x20 alone is enough for a full pass, because every mask in e() contains it.
	 */
	@Override
	public final void m() {
		synchronized (this) {
			mDirtyFlags = 32L;
		}
		r();
	}

	@Override
	public final boolean k() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final boolean w(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 10 is the only accepted variable, the same id setViewModel passes to
		// notifyPropertyChanged.
		if (10 == variableId) {
			setViewModel((HealthViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(@Nullable HealthViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x10 is part of every mask in e(), so a new view model refreshes all four outputs.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(10);
		r();
	}

	/**
	 * Local ids 0 to 3 match the ids e() passes to x for the same LiveData; unknown ids report no
	 * change.
	 */
	@Override
	public final boolean p(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0:
				return onChangeWeightValue((MutableLiveData<String>) object, fieldId);
			case 1:
				return onChangeLayoutMirrored((MutableLiveData<Boolean>) object, fieldId);
			case 2:
				return onChangeWeightText((MutableLiveData<String>) object, fieldId);
			case 3:
				return onChangeShowWeightContainer((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	/**
	 * Marks a change only for fieldId 0; the next three handlers do the same with 0x2, 0x4 and
	 * 0x8.
	 */
	private boolean onChangeWeightValue(MutableLiveData<String> weightValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeLayoutMirrored(MutableLiveData<Boolean> layoutMirrored, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeWeightText(MutableLiveData<String> weightText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeShowWeightContainer(MutableLiveData<Boolean> showWeightContainer, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void e() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// A local copy, so one view model is used for the whole pass.
		HealthViewModel viewModel = this.viewModel;
		String weightValue = null;
		int scaleX = 0;
		String weightText = null;
		int containerVisibility = 0;
		int valueVisibility = 0;

		// The view writes after this block test the same masks as the branches inside it, so each
		// write uses the value its branch computed.
		if ((dirtyFlags & 0x3fL) != 0L) {
			if ((dirtyFlags & 0x31L) != 0L) {
				MutableLiveData<String> weightValueData = null;
				if (viewModel != null) {
					weightValueData = viewModel.getWeightValueLiveData();
				}
				x(0, weightValueData);
				if (weightValueData != null) {
					weightValue = weightValueData.getValue();
				}
			}

			long mirrorFlags = dirtyFlags & 0x32L;
			if (mirrorFlags != 0L) {
				MutableLiveData<Boolean> layoutMirrored = null;
				if (viewModel != null) {
					layoutMirrored = viewModel.isMirrored;
				}
				// Forced to 1 before the flag is read, so a pass that writes the scale uses 1 or
				// -1, never the initial 0.
				scaleX = 1;
				x(1, layoutMirrored);
				boolean mirrored = androidx.databinding.a0_2.u(layoutMirrored != null ? layoutMirrored.getValue() : null);
				if (mirrorFlags != 0L) {
					dirtyFlags |= mirrored ? 0x80L : 0x40L;
				}
				if (mirrored) {
					scaleX = -1;
				}
			}

			if ((dirtyFlags & 0x34L) != 0L) {
				MutableLiveData<String> weightTextData = null;
				if (viewModel != null) {
					weightTextData = viewModel.getWeightTimeLiveData();
				}
				x(2, weightTextData);
				if (weightTextData != null) {
					weightText = weightTextData.getValue();
				}
			}

			// The container flag is read from getBloodOxygenFlagLiveData under bit 0x8.
			long containerFlags = dirtyFlags & 0x38L;
			if (containerFlags != 0L) {
				MutableLiveData<Boolean> showWeightContainer = null;
				if (viewModel != null) {
					showWeightContainer = viewModel.getBloodOxygenFlagLiveData();
				}
				x(3, showWeightContainer);
				Boolean showContainerValue = null;
				if (showWeightContainer != null) {
					showContainerValue = showWeightContainer.getValue();
				}
				boolean showContainer = androidx.databinding.a0_2.u(showContainerValue);
				if (containerFlags != 0L) {
					dirtyFlags |= showContainer ? (0x200L | 0x800L) : (0x100L | 0x400L);
				}
				// Exactly one side shows: true makes llWeightContainer VISIBLE and hides
				// tvWeightValue and ivWeightIcon, and false reverses this.
				containerVisibility = showContainer ? View.VISIBLE : View.GONE;
				valueVisibility = showContainer ? View.GONE : View.VISIBLE;
			}
		}

		if ((dirtyFlags & 0x38L) != 0L) {
			this.tvWeightValue.setVisibility(valueVisibility);
			this.ivWeightIcon.setVisibility(valueVisibility);
			this.llWeightContainer.setVisibility(containerVisibility);
		}
		// One isMirrored value (mask 0x32) mirrors both ivWeightIcon and llWeightChart, applied
		// only when the a0_2.o check passes.
		if ((dirtyFlags & 0x32L) != 0L && androidx.databinding.a0_2.o >= 11) {
			float scale = scaleX;
			this.ivWeightIcon.setScaleX(scale);
			this.llWeightChart.setScaleX(scale);
		}
		// tvWeightUnit shows the weight value LiveData's string and tvChartTitle shows the weight
		// time string; a null view model or LiveData writes null text.
		if ((dirtyFlags & 0x31L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeightUnit, weightValue);
		}
		if ((dirtyFlags & 0x34L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChartTitle, weightText);
		}
	}
}
