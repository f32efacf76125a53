package app.device.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import callback.ClickListener;
import callback.TopButtonClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.transsion.module.device.R;
import com.transsion.module.device.viewmodel.UpdateViewModel;
import com.transsion.widgetslib.view.OSLoadingView;
import com.sybenex.widgetlib.TwoButtonView;

/**
 * Shows an UpdateViewModel on the firmware update screen. Setting the model, or a change report
 * for one of its seven LiveData fields, sets a bit in dirtyFlags: setUpdateViewModel does this for
 * the model and p for the fields. e then takes and clears all bits in one synchronized step, reads
 * only the fields whose bits are set and writes only the views those bits cover. Clicks on the
 * action button and on the top button of the two-button bar both reach the model's onButtonClick.
 */
public final class DeviceUpdateBindingImpl extends UpdateBinding implements ClickListener.ClickCallback, TopButtonClickListener.TopButtonCallback {

    /**
     * Only the toolbar and the progress bar are listed, in slots 9 and 10; slots 0 to 8 have no
     * entry here.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits 0x1-0x40: changed LiveData fields, 0x80: view model, 0x100: full rebind.
    public long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    public final ImageView mboundView1;

    @androidx.annotation.NonNull
    public final TextView mboundView3;

    @androidx.annotation.NonNull
    public final TextView mboundView4;

    @androidx.annotation.NonNull
    public final TextView mboundView5;

    @androidx.annotation.NonNull
    public final FrameLayout mboundView6;

    @androidx.annotation.NonNull
    public final TextView mboundView7;

    @androidx.annotation.NonNull
    public final TwoButtonView mboundView8;

    /**
     * Created once in the constructor with source id 1 and attached to mboundView7 on full rebind;
     * its clicks arrive in onViewClick.
     */
    @androidx.annotation.Nullable
    public final ClickListener actionClickListener;

    /**
     * Attached to the two-button bar's top button on full rebind; its clicks arrive in
     * onTopButtonClick.
     */
    @androidx.annotation.Nullable
    public final TopButtonClickListener topButtonListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.device_firmware_upgrade_progress, 10);
    }

    public DeviceUpdateBindingImpl(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 11, null, sViewsWithIds));
    }

    /**
     * Slots 10, 2 and 9 (progress bar, loading view, toolbar) go to the superclass, and slots 1
     * and 3 to 8 become the mbound fields. Each view's tag is cleared before the root is tagged
     * with this binding. Both listeners are created before m, so they already exist whenever e
     * handles the full-rebind bit that m sets.
     */
    private DeviceUpdateBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (RoundCornerProgressBar) bindings[10], (OSLoadingView) bindings[2], (Toolbar) bindings[9]);
        loadingView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (FrameLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TwoButtonView) bindings[8];
        mboundView8.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        actionClickListener = new ClickListener(this, 1);
        topButtonListener = new TopButtonClickListener(this);
        m();
    }

    /**
     * Replaces all bits with 0x100, the full-rebind bit. Every mask in e includes 0x100, so this
     * one bit makes e reread all fields and rewrite all views.
     */
    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        r();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * A change report for local slot 0 to 6 sets bit 1 << slot; for example, slot 3 sets 0x8. Only
     * fieldId 0 counts, and any other fieldId or slot returns false without marking anything. The
     * slot numbers match the first argument e gives to x, such as 3 for the loading LiveData.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 32. Any other id returns false and leaves the binding unchanged,
     * and a value that is not an UpdateViewModel throws ClassCastException.
     */
    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        switch (variableId) {
            case 32: {
                setUpdateViewModel((UpdateViewModel) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is part of every field mask in e, so a new model, or null, makes e reread all seven
     * LiveData fields.
     */
    @Override
    public final void setUpdateViewModel(@androidx.annotation.Nullable UpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        r();
    }

    @Override
    public final void e() {
        // Copying and clearing under the lock keeps bits marked while views are being updated for
        // the next pass instead of losing them.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        UpdateViewModel viewModel = this.viewModel;
        String headline = null;
        int buttonContainerVisibility;
        String note;
        Drawable icon;
        String buttonText;
        int detailVisibility;
        String description;
        boolean buttonEnabled;
        int loadingVisibility;
        // 0x1ff spans every field, model and rebind bit. With none set, the else branch gives
        // defaults, and no view write below runs because each write needs one of these bits.
        if ((0x1ffL & flags) != 0L) {
            // Bit 0x1 is buttonText, and 0x80 and 0x100 join it to form mask 0x181; every value
            // below follows this pattern with its own low bit.
            long buttonTextFlags = flags & 0x181L;
            // 8 is View.GONE, so the three text views stay hidden unless loading turns out false.
            detailVisibility = 8;
            if (buttonTextFlags != 0L) {
                androidx.lifecycle.MutableLiveData<String> buttonTextData;
                if (viewModel != null) {
                    buttonTextData = viewModel.buttonText;
                } else {
                    buttonTextData = null;
                }
                // Each LiveData goes to x with the slot p uses for it, 0 for buttonText up to 6
                // for headline, even when the data is null.
                x(0, buttonTextData);
                if (buttonTextData != null) {
                    buttonText = buttonTextData.getValue();
                } else {
                    buttonText = null;
                }
                // Missing text hides the button container. Null gives length 0 and visibility 8
                // (GONE), while text such as "Install" gives a non-zero length and 0 (VISIBLE).
                boolean hasButtonText = (buttonText != null ? buttonText.length() : 0) != 0;
                if (buttonTextFlags != 0L) {
                    flags |= hasButtonText ? 16384L : 8192L;
                }
                buttonContainerVisibility = hasButtonText ? 0 : 8;
            } else {
                // These defaults are never written, since the container and text writes need the
                // same 0x181 mask.
                buttonContainerVisibility = 0;
                buttonText = null;
            }
            if ((flags & 0x182L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> descriptionData;
                if (viewModel != null) {
                    descriptionData = viewModel.description;
                } else {
                    descriptionData = null;
                }
                x(1, descriptionData);
                if (descriptionData != null) {
                    description = descriptionData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((flags & 0x184L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> noteData;
                if (viewModel != null) {
                    noteData = viewModel.note;
                } else {
                    noteData = null;
                }
                x(2, noteData);
                if (noteData != null) {
                    note = noteData.getValue();
                } else {
                    note = null;
                }
            } else {
                note = null;
            }
            long loadingFlags = flags & 0x188L;
            if (loadingFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                x(3, loadingData);
                boolean loading = androidx.databinding.a0_2.u(loadingData != null ? loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    long visibilityFlags;
                    long detailFlags;
                    if (loading) {
                        visibilityFlags = flags | 0x400L;
                        detailFlags = 4096L;
                    } else {
                        visibilityFlags = flags | 0x200L;
                        detailFlags = 2048L;
                    }
                    flags = visibilityFlags | detailFlags;
                }
                // While loading, the indicator is visible (0) and the headline, description and
                // note views stay GONE. When not loading, the indicator becomes INVISIBLE (4) and
                // keeps its space, and the three text views are shown.
                loadingVisibility = loading ? 0 : 4;
                if (!loading) {
                    detailVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
                detailVisibility = 0;
            }
            if ((flags & 0x190L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> iconResData;
                if (viewModel != null) {
                    iconResData = viewModel.iconRes;
                } else {
                    iconResData = null;
                }
                x(4, iconResData);
                // The drawable is looked up again on every pass with 0x10, 0x80 or 0x100 set, even
                // if the id is unchanged.
                int iconRes = androidx.databinding.a0_2.s(iconResData != null ? iconResData.getValue() : null);
                Context context = this.d.getContext();
                icon = androidx.core.content.ContextCompat.getDrawable(context, iconRes);
            } else {
                icon = null;
            }
            if ((flags & 0x1a0L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> buttonEnabledData;
                if (viewModel != null) {
                    buttonEnabledData = viewModel.buttonEnabled;
                } else {
                    buttonEnabledData = null;
                }
                x(5, buttonEnabledData);
                buttonEnabled = androidx.databinding.a0_2.u(buttonEnabledData != null ? buttonEnabledData.getValue() : null);
            } else {
                buttonEnabled = false;
            }
            // headline was set to null at its declaration, so this branch needs no else.
            if ((flags & 0x1c0L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> headlineData;
                if (viewModel != null) {
                    headlineData = viewModel.headline;
                } else {
                    headlineData = null;
                }
                x(6, headlineData);
                if (headlineData != null) {
                    headline = headlineData.getValue();
                }
            }
        } else {
            headline = null;
            icon = null;
            description = null;
            note = null;
            buttonText = null;
            detailVisibility = 0;
            buttonContainerVisibility = 0;
            buttonEnabled = false;
            loadingVisibility = 0;
        }
        // All values are read before any view is touched. Each write block repeats its value's
        // mask, so a change to note alone (0x4) updates only mboundView5's text.
        if ((flags & 0x188L) != 0L) {
            this.loadingView.setVisibility(loadingVisibility);
            this.mboundView3.setVisibility(detailVisibility);
            this.mboundView4.setVisibility(detailVisibility);
            this.mboundView5.setVisibility(detailVisibility);
        }
        if ((flags & 0x190L) != 0L) {
            this.mboundView1.setImageDrawable(icon);
        }
        if ((0x1c0L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, headline);
        }
        if ((0x182L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, description);
        }
        if ((0x184L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, note);
        }
        // The button text sets the container's visibility, the action button's text and the
        // two-button bar's top text together.
        if ((flags & 0x181L) != 0L) {
            this.mboundView6.setVisibility(buttonContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, buttonText);
            this.mboundView8.setTopText(buttonText);
        }
        if ((0x1a0L & flags) != 0L) {
            this.mboundView7.setEnabled(buttonEnabled);
        }
        // Listeners are attached only on full rebind; setting a new model sets 0x80, not 0x100, so
        // it does not reattach them.
        if ((flags & 0x100L) != 0L) {
            mboundView7.setOnClickListener(actionClickListener);
            this.mboundView8.setOnTopBtnClick(topButtonListener);
        }
    }

    /**
     * sourceId is ignored. The model is read at click time, so clicks go to the current model and
     * do nothing while it is null.
     */
    @Override
    public final void onViewClick(int sourceId, View view) {
        UpdateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onButtonClick(view);
        }
    }

    /**
     * Same target as onViewClick, so both buttons trigger the same model call.
     */
    @Override
    public final void onTopButtonClick(View view) {
        UpdateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onButtonClick(view);
        }
    }
}
