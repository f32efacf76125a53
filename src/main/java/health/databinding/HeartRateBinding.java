/*
 * Binds a HealthViewModel's heart-rate LiveData to a list item: a numeric status picks the right
 * icon's drawable and several visibilities, a mirror flag flips the left icon, and two texts fill
 * unitText and titleText. Each observed LiveData owns one bit of mDirtyFlags (id 0 is 0x1 up to id
 * 3 at 0x8), the view model owns 0x10 and a full refresh 0x20. Change handlers and setViewModel
 * set bits under the lock; e() takes and clears them and touches only views whose mask has a set
 * bit. The constructor calls m() so the first pass refreshes everything.
 */
package health.databinding;

import android.content.Context;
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

import app.binding.TextViewBindings;
import graphics.DrawableLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HeartRateBinding extends HealthItemBinding {

    public HeartRateBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // mapBindings gives a 7-slot array with no extra index map; slots 0, 1, 6 and 5 go to the
        // superclass as container, left icon, right icon and title, and slots 2 to 4 are kept
        // here.
        this(view, component, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, null, null));
    }

    private HeartRateBinding(View view, androidx.databinding.DataBindingComponent component, Object[] spreadValues) {
        super(component, view, (FrameLayout) spreadValues[0], (ImageView) spreadValues[1], (ImageView) spreadValues[6], (TextView) spreadValues[5]);
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.valueText = (TextView) spreadValues[2];
        this.valueText.setTag(null);
        this.noDataLayout = (LinearLayout) spreadValues[3];
        this.noDataLayout.setTag(null);
        this.unitText = (TextView) spreadValues[4];
        this.unitText.setTag(null);
        this.titleText.setTag(null);
        // The root tag links the view to this binding; m() then requests a full refresh.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    /**
     * The -1 is overwritten with 0x20 by the constructor's m() call, because field initialisers
     * run before the rest of the constructor body.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void e() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HealthViewModel healthViewModel = this.viewModel;
        // Only the 0x20 bit rereads the locale direction, so the right icon's scale changes only
        // on a full refresh.
        long localeDirty = mDirtyFlags & 0x20L;
        int mirrorScaleX = 0;
        int layoutDirectionFromLocale;
        if (localeDirty != 0L) {
            boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
            if (localeDirty != 0L) {
                mDirtyFlags |= rtl ? 512L : 256L;
            }
            // Mirror the right icon for right-to-left locales
            layoutDirectionFromLocale = rtl ? -1 : 1;
        } else {
            layoutDirectionFromLocale = 0;
        }
        SpannableString heartRateSpan = null;
        int unitVisibility;
        Drawable drawable;
        int valueVisibility;
        String heartRateText;
        int noDataVisibility;
        if ((mDirtyFlags & 0x3fL) != 0L) {
            long stateDirty = mDirtyFlags & 0x32L;
            if (stateDirty != 0L) {
                int hasDataState;
                MutableLiveData<Integer> stateData;
                // With a null view model the has-data state is 0 and the status unboxes to 0, so
                // both tests below pass: unit shown, has-data drawable, left icon and value shown,
                // no-data layout hidden.
                if (healthViewModel != null) {
                    hasDataState = healthViewModel.getStateHasData();
                    stateData = healthViewModel.getHeartRateStatusLiveData();
                } else {
                    hasDataState = 0;
                    stateData = null;
                }
                updateLiveDataRegistration(1, stateData);
                int state = androidx.databinding.ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : null);

                // Two independent tests: hasData compares with the view model's has-data state and
                // stateIsZero with 0. Both can be true at once.
                boolean hasData = state == hasDataState;
                boolean stateIsZero = state == 0;
                if (stateDirty != 0L) {
                    if (hasData) {
                        mDirtyFlags = mDirtyFlags | 0x80L | 8192L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x40L | 4096L;
                    }
                }
                if ((mDirtyFlags & 0x32L) != 0L) {
                    if (stateIsZero) {
                        mDirtyFlags = mDirtyFlags | 0x8000L | 131072L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x4000L | 65536L;
                    }
                }

                // Example: status 0 with a has-data state of 2 gives hasData false and stateIsZero
                // true, so the unit is GONE, the no-data drawable is used, left icon and value are
                // VISIBLE and noDataLayout is GONE.
                unitVisibility = hasData ? View.VISIBLE : View.GONE;
                Context context;
                int drawableId;
                if (hasData) {
                    context = rightIcon.getContext();
                    drawableId = R.drawable.health_pic_heart_rate_has_data;
                } else {
                    context = rightIcon.getContext();
                    drawableId = R.drawable.health_pic_heart_rate_no_data;
                }
                drawable = DrawableLoader.getDrawable(context, drawableId);
                // leftIcon and valueText share this visibility, and noDataLayout always takes the
                // opposite one.
                valueVisibility = stateIsZero ? View.VISIBLE : View.GONE;
                noDataVisibility = stateIsZero ? View.GONE : View.VISIBLE;
            } else {
                valueVisibility = 0;
                unitVisibility = 0;
                noDataVisibility = 0;
                drawable = null;
            }
            long mirrorDirty = mDirtyFlags & 0x31L;
            if (mirrorDirty != 0L) {
                MutableLiveData<Boolean> isMirrored = (healthViewModel != null) ? healthViewModel.isMirrored : null;
                updateLiveDataRegistration(0, isMirrored);

                boolean mirrored = androidx.databinding.ViewDataBinding.safeUnbox(isMirrored != null ? isMirrored.getValue() : null);

                if (mirrorDirty != 0L) {
                    mDirtyFlags |= mirrored ? 2048L : 1024L;
                }

                // isMirrored true gives -1 and false or null gives 1; this goes to leftIcon, not
                // to the right icon.
                mirrorScaleX = mirrored ? -1 : 1;
            }
            if ((mDirtyFlags & 0x34L) != 0L) {
                // The heart-rate time string is written to unitText.
                MutableLiveData<String> heartRateTextData = (healthViewModel != null) ? healthViewModel.getHeartRateTimeLiveData() : null;
                updateLiveDataRegistration(2, heartRateTextData);

                heartRateText = heartRateTextData != null ? heartRateTextData.getValue() : null;
            } else {
                heartRateText = null;
            }
            if ((mDirtyFlags & 0x38L) != 0L) {
                // The SpannableString is written to titleText; with a null view model or LiveData
                // it stays null.
                MutableLiveData<SpannableString> heartRateSpanData = (healthViewModel != null) ? healthViewModel.getHeartRateTextLiveData() : null;
                updateLiveDataRegistration(3, heartRateSpanData);

                if (heartRateSpanData != null) {
                    heartRateSpan = heartRateSpanData.getValue();
                }
            }
        } else {
            noDataVisibility = 0;
            valueVisibility = 0;
            unitVisibility = 0;
            heartRateText = null;
            drawable = null;
            heartRateSpan = null;
        }
        // Both scale setters run only when a0_2.o is at least 11.
        if ((mDirtyFlags & 0x31L) != 0L && androidx.databinding.a0_2.o >= 11) {
            leftIcon.setScaleX(mirrorScaleX);
        }
        // Status-dependent updates are applied together, so the drawable and all four visibilities
        // in one pass come from the same status value.
        if ((mDirtyFlags & 0x32L) != 0L) {
            leftIcon.setVisibility(valueVisibility);
            rightIcon.setImageDrawable(drawable);
            valueText.setVisibility(valueVisibility);
            noDataLayout.setVisibility(noDataVisibility);
            unitText.setVisibility(unitVisibility);
        }
        if ((mDirtyFlags & 0x20L) != 0L && androidx.databinding.a0_2.o >= 11) {
            rightIcon.setScaleX(layoutDirectionFromLocale);
        }
        if ((mDirtyFlags & 0x34L) != 0L) {
            TextViewBindings.setText(unitText, heartRateText);
        }
        if ((mDirtyFlags & 0x38L) != 0L) {
            TextViewBindings.setText(titleText, heartRateSpan);
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        r();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean p(int n, int i, Object o) {
        switch (n) {
            case 0:
                return onChangeViewModelIsMirrored((MutableLiveData<Boolean>) o, i);
            case 1:
                return onChangeViewModelHeartRateState((MutableLiveData<Integer>) o, i);
            case 2:
                return onChangeViewModelHeartRateText((MutableLiveData<String>) o, i);
            case 3:
                return onChangeViewModelHeartRateSpan((MutableLiveData<SpannableString>) o, i);
        }
        return false;
    }

    // A field id of 0 means the whole observed value changed
    private boolean onChangeViewModelIsMirrored(MutableLiveData<Boolean> isMirrored, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, recomputing the drawable and all status-driven visibilities.
     */
    private boolean onChangeViewModelHeartRateState(MutableLiveData<Integer> heartRateState, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, rerunning unitText's text.
     */
    private boolean onChangeViewModelHeartRateText(MutableLiveData<String> heartRateText, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, rerunning titleText's text.
     */
    private boolean onChangeViewModelHeartRateSpan(MutableLiveData<SpannableString> heartRateSpan, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object o) {
        boolean variablePadding = false;
        if (10 == n) {
            variablePadding = true;
            setViewModel((HealthViewModel) o);
        }
        return variablePadding;
    }

    @Override
    public final void setViewModel(@Nullable HealthViewModel healthViewModel) {
        this.viewModel = healthViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        r();
    }

    /**
     * noDataLayout, valueText and unitText are filled from slots 3, 2 and 4 in the private
     * constructor.
     */
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
}
