/*
 * Renders a sleep card from a HealthViewModel: visibility of the data, no-data and label views,
 * the icon image, two mirror scales and two texts. mDirtyFlags links inputs to outputs. p's
 * handlers set bits 0x1 to 0x8, setViewModel sets 0x10 and m() sets 0x20. e() reads and clears the
 * flags under the lock and recomputes only the outputs whose mask matches. Each LiveData is
 * fetched from the view model and passed to x with the same local id that p switches on.
 */
package health.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.HealthViewModel;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SleepDataBinding extends CardBaseBinding {

	/**
	 * Bit meanings: 0x1 isMirrored, 0x2 sleep date LiveData, 0x4 sleep state LiveData, 0x8 sleep
	 * text LiveData, 0x10 view model, 0x20 full refresh. e() ORs higher bits into its local copy
	 * only. The initial -1 is replaced by 32 in the constructor's m() call.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final TextView tvSleepHours;
	@NonNull
	public final LinearLayout llSleepContainer;
	@NonNull
	public final TextView tvSleepStatus;
	@NonNull
	public final TextView tvSleepTip;
	@NonNull
	public final TextView tvSleepEmpty;

	public SleepDataBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Passes 9 and no id map; the private constructor reads bindings[0] through bindings[8].
		this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 9, null, null));
	}

	private SleepDataBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		// The four base views come from slots 0, 2, 8 and 6; the remaining five slots fill this
		// class's own fields below.
		super(bindingComponent, view, (FrameLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[8], (TextView) bindings[6]);
		this.flRoot.setTag(null);
		this.ivBg.setTag(null);
		this.ivIcon.setTag(null);
		this.tvSleepHours = (TextView) bindings[1];
		this.tvSleepHours.setTag(null);
		this.llSleepContainer = (LinearLayout) bindings[3];
		this.llSleepContainer.setTag(null);
		this.tvSleepStatus = (TextView) bindings[4];
		this.tvSleepStatus.setTag(null);
		this.tvSleepTip = (TextView) bindings[5];
		this.tvSleepTip.setTag(null);
		this.tvSleepEmpty = (TextView) bindings[7];
		this.tvSleepEmpty.setTag(null);
		this.tvLabel.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		m();
	}

	/**
	 * Sets only 0x20, which every mask in e() includes, so the next pass recomputes all outputs,
	 * including ivIcon's scale, which no other bit triggers.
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

	/**
	 * Only variable id 10 is accepted; any other id returns false and leaves the binding
	 * unchanged.
	 */
	@Override
	public final boolean w(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (10 == variableId) {
			setViewModel((HealthViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Marks 0x10, which every LiveData mask in e() includes, so all view-model outputs refresh;
	 * ivIcon's scale, which depends on 0x20 alone, does not. With a null model, e() passes null to
	 * x and reads no values.
	 */
	@Override
	public final void setViewModel(@Nullable HealthViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(10);
		r();
	}

	/**
	 * Local ids 0 to 3 name the same LiveData that e() registers through x under those ids.
	 * Unknown ids return false, meaning no change was recorded.
	 */
	@Override
	public final boolean p(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0:
				return onChangeLayoutMirrored((MutableLiveData<Boolean>) object, fieldId);
			case 1:
				return onChangeSleepStatusText((MutableLiveData<String>) object, fieldId);
			case 2:
				return onChangeSleepStatus((MutableLiveData<Integer>) object, fieldId);
			case 3:
				return onChangeSleepTip((MutableLiveData<SpannableString>) object, fieldId);
		}
		return false;
	}

	/**
	 * Records a change only for fieldId 0, and sets only the bit, because e() re-reads the value
	 * itself. The three handlers below follow the same pattern with 0x2, 0x4 and 0x8.
	 */
	private boolean onChangeLayoutMirrored(MutableLiveData<Boolean> layoutMirrored, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeSleepStatusText(MutableLiveData<String> sleepStatusText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeSleepStatus(MutableLiveData<Integer> sleepStatus, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeSleepTip(MutableLiveData<SpannableString> sleepTip, int fieldId) {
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
		// A local copy, so the whole pass uses one view model even if setViewModel runs meanwhile.
		HealthViewModel viewModel = this.viewModel;

		// flip the icon horizontally for right-to-left locales
		long localeFlags = dirtyFlags & 0x20L;
		int iconScaleX;
		// Only a full refresh (0x20) computes the icon scale; otherwise iconScaleX stays 0 and is
		// not applied, because the later setter tests the same bit.
		if (localeFlags != 0L) {
			boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
			if (localeFlags != 0L) {
				dirtyFlags |= isRtl ? 0x80L : 0x40L;
			}
			iconScaleX = isRtl ? -1 : 1;
		} else {
			iconScaleX = 0;
		}

		// These are defaults for skipped branches. Each view write below tests the same mask as
		// its branch, so any value written was computed there; a null view model leaves both texts
		// null.
		int bgScaleX = 0;
		boolean hasSleepData = false;
		int containerVisibility = 0;
		int noDataVisibility = 0;
		int statusVisibility = 0;
		int labelVisibility = 0;
		String sleepStatusText = null;
		SpannableString sleepTip = null;
		if ((dirtyFlags & 0x3fL) != 0L) {
			// 0x34 is a full refresh, a new view model, or a sleep state change.
			long statusFlags = dirtyFlags & 0x34L;
			if (statusFlags != 0L) {
				int sleepStatusWithData = 0;
				int sleepStatusWithLabel = 0;
				MutableLiveData<Integer> sleepStatus = null;
				// With a null view model, both reference states stay 0 and sleepStatus stays null.
				if (viewModel != null) {
					sleepStatusWithData = viewModel.getStateHasData();
					sleepStatusWithLabel = viewModel.getStateNoData();
					sleepStatus = viewModel.getSleepStateLiveData();
				}
				x(2, sleepStatus);
				int status = androidx.databinding.a0_2.s(sleepStatus != null ? sleepStatus.getValue() : null);
				// A status of 0 means no data: llSleepContainer is hidden while ivBg and
				// tvSleepHours show. Example: if status equals getStateHasData(), tvSleepStatus
				// and tvSleepTip show, and tvSleepEmpty and tvLabel show only if getStateNoData()
				// returns the same value.
				boolean noStatus = status == 0;
				hasSleepData = status == sleepStatusWithData;
				boolean showLabel = status == sleepStatusWithLabel;
				if (statusFlags != 0L) {
					// These higher bits record only which branch this pass took; of them, 0x400
					// and 0x800 later decide which icon drawable is loaded.
					dirtyFlags |= noStatus ? (0x8000L | 0x80000L) : (0x4000L | 0x40000L);
				}
				if ((dirtyFlags & 0x34L) != 0L) {
					dirtyFlags |= hasSleepData ? (0x800L | 0x2000L) : (0x400L | 0x1000L);
				}
				if ((dirtyFlags & 0x34L) != 0L) {
					dirtyFlags |= showLabel ? 0x20000L : 0x10000L;
				}
				containerVisibility = noStatus ? View.GONE : View.VISIBLE;
				noDataVisibility = noStatus ? View.VISIBLE : View.GONE;
				statusVisibility = hasSleepData ? View.VISIBLE : View.GONE;
				labelVisibility = showLabel ? View.VISIBLE : View.GONE;
			}

			// 0x31 is a full refresh, a new view model, or an isMirrored change; mirrored gives
			// ivBg a scale of -1, otherwise 1.
			long mirrorFlags = dirtyFlags & 0x31L;
			if (mirrorFlags != 0L) {
				MutableLiveData<Boolean> layoutMirrored = null;
				if (viewModel != null) {
					layoutMirrored = viewModel.isMirrored;
				}
				x(0, layoutMirrored);
				boolean mirrored = androidx.databinding.a0_2.u(layoutMirrored != null ? layoutMirrored.getValue() : null);
				if (mirrorFlags != 0L) {
					dirtyFlags |= mirrored ? 0x200L : 0x100L;
				}
				bgScaleX = mirrored ? -1 : 1;
			}

			// The sleep date LiveData (bit 0x2) supplies tvSleepStatus's text; a null LiveData
			// leaves the text null.
			if ((dirtyFlags & 0x32L) != 0L) {
				MutableLiveData<String> sleepStatusTextData = null;
				if (viewModel != null) {
					sleepStatusTextData = viewModel.getSleepDateLiveData();
				}
				x(1, sleepStatusTextData);
				if (sleepStatusTextData != null) {
					sleepStatusText = sleepStatusTextData.getValue();
				}
			}

			// The sleep text LiveData (bit 0x8) supplies tvSleepTip's spannable text.
			if ((dirtyFlags & 0x38L) != 0L) {
				MutableLiveData<SpannableString> sleepTipData = null;
				if (viewModel != null) {
					sleepTipData = viewModel.getSleepTextLiveData();
				}
				x(3, sleepTipData);
				if (sleepTipData != null) {
					sleepTip = sleepTipData.getValue();
				}
			}
		}

		// Only the drawable for the chosen state is loaded: 0x800 is set when hasSleepData is true
		// and 0x400 when it is false, and both only in a pass where the status branch ran.
		Drawable hasDataDrawable = null;
		if ((dirtyFlags & 0x800L) != 0L) {
			hasDataDrawable = androidx.core.content.ContextCompat.getDrawable(d.getContext(), R.mipmap.health_pic_sleep_has_data);
		}
		Drawable iconDrawable = null;
		if ((dirtyFlags & 0x400L) != 0L) {
			iconDrawable = androidx.core.content.ContextCompat.getDrawable(d.getContext(), R.mipmap.health_pic_sleep_no_data);
		}
		// The has-data drawable replaces the no-data one only when hasSleepData is true. Without a
		// status change, iconDrawable is cleared, but it is not applied either.
		long statusChanged = dirtyFlags & 0x34L;
		if (statusChanged != 0L) {
			if (hasSleepData) {
				iconDrawable = hasDataDrawable;
			}
		} else {
			iconDrawable = null;
		}

		// ivBg's scale follows isMirrored (0x31), while ivIcon's scale below follows the locale
		// only on a full refresh (0x20); both writes also require the a0_2.o check.
		if ((dirtyFlags & 0x31L) != 0L && androidx.databinding.a0_2.o >= 11) {
			this.ivBg.setScaleX(bgScaleX);
		}
		// Example: status 0 with neither view-model state equal to 0 shows ivBg and tvSleepHours
		// and hides llSleepContainer and all four status and label views.
		if (statusChanged != 0L) {
			this.ivBg.setVisibility(noDataVisibility);
			this.ivIcon.setImageDrawable(iconDrawable);
			this.tvSleepHours.setVisibility(noDataVisibility);
			this.llSleepContainer.setVisibility(containerVisibility);
			this.tvSleepStatus.setVisibility(statusVisibility);
			this.tvSleepTip.setVisibility(statusVisibility);
			this.tvSleepEmpty.setVisibility(labelVisibility);
			this.tvLabel.setVisibility(labelVisibility);
		}
		if ((dirtyFlags & 0x20L) != 0L && androidx.databinding.a0_2.o >= 11) {
			this.ivIcon.setScaleX(iconScaleX);
		}
		if ((dirtyFlags & 0x32L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepStatus, sleepStatusText);
		}
		if ((dirtyFlags & 0x38L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTip, sleepTip);
		}
	}
}
