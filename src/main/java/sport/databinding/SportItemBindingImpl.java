/*
 * Fills a sport list row from a plain SportItemModel whose fields are read directly, with nothing
 * observed. setItem sets dirty bit 1 and invalidateAll sets bit 2. executeBindings takes and
 * clears the mask and rebinds every row view when either bit is set, but it recomputes the arrow's
 * right-to-left mirroring only on bit 2. The status line takes the primary or the secondary status
 * string according to the item's usePrimaryStatus flag.
 */
package sport.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.TextViewBindings;
import app.goal.SportItemModel;

import com.transsion.module.sport.view.adapter.BindAdapter;

import java.util.Locale;

import annotation.NonNull;
import annotation.Nullable;

public final class SportItemBindingImpl extends SportItemBinding {
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView5;

    public SportItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, null));
    }

    private SportItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot mapping: 3 icon, 6 title, 4 subtitle, 2 value, with slot 0 as the ConstraintLayout
        // root and slot 5 as the status text. The casts follow the base constructor's parameter
        // order.
        super(bindingComponent, view, (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ImageView arrowView = (ImageView) bindings[1];
        this.mboundView1 = arrowView;
        arrowView.setTag(null);
        TextView statusView = (TextView) bindings[5];
        this.mboundView5 = statusView;
        statusView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SportItemModel sportItemModel = this.item;
        // Mask 3 is non-zero for a new item or a full invalidation, and either one rebinds all
        // item-driven views.
        long itemFlags = dirtyFlags & 3;
        int valueRes;
        String title;
        int arrowRes;
        String subtitle;
        boolean usePrimaryStatus;
        int iconRes;
        int iconVisibility;
        if (itemFlags != 0) {
            if (sportItemModel != null) {
                valueRes = sportItemModel.valueRes;
                title = sportItemModel.title;
                arrowRes = sportItemModel.arrowRes;
                subtitle = sportItemModel.subtitle;
                usePrimaryStatus = sportItemModel.usePrimaryStatus;
                iconRes = sportItemModel.iconRes;
            } else {
                // With no item, the values fall back to null, false or 0, so the icon is hidden
                // and the status, title and subtitle are cleared.
                subtitle = null;
                usePrimaryStatus = false;
                iconRes = 0;
                arrowRes = 0;
                valueRes = 0;
                title = null;
            }
            if (itemFlags != 0) {
                if (usePrimaryStatus) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            boolean hasIcon;
            // Only a positive icon resource shows the icon. 0 or a negative id gives visibility 8
            // (GONE) instead of 0 (VISIBLE).
            if (iconRes > 0) {
                hasIcon = true;
            } else {
                hasIcon = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasIcon) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            iconVisibility = hasIcon ? 0 : 8;
        } else {
            subtitle = null;
            usePrimaryStatus = false;
            iconRes = 0;
            iconVisibility = 0;
            arrowRes = 0;
            valueRes = 0;
            title = null;
        }
        // Bit 2 is set only by invalidateAll, so the layout direction is checked on a full
        // invalidation and not on each setItem. setItem alone leaves the arrow's scale as last
        // written.
        long layoutFlags = dirtyFlags & 2;
        int arrowScale;
        if (layoutFlags != 0) {
            boolean isRtl;
            // getLayoutDirectionFromLocale returns 1 for right-to-left locales, which selects
            // scale -1.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            if (layoutFlags != 0) {
                if (isRtl) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Mirror the arrow for right-to-left layouts
            arrowScale = isRtl ? -1 : 1;
        } else {
            arrowScale = 0;
        }
        // Bit 128 or 64 was set above from usePrimaryStatus, so only the status string that will
        // be shown is read. For example, usePrimaryStatus true reads primaryStatus and leaves
        // secondaryStatus unread.
        String primaryStatus = (dirtyFlags & 128) != 0 && sportItemModel != null ? sportItemModel.primaryStatus : null;
        String statusText = (dirtyFlags & 64) != 0 && sportItemModel != null ? sportItemModel.secondaryStatus : null;
        long bindFlags = dirtyFlags & 3;
        // statusText starts as the secondary string and is replaced by the primary one only when
        // usePrimaryStatus is set. With no item, both are null.
        if (bindFlags != 0) {
            if (usePrimaryStatus) {
                statusText = primaryStatus;
            }
        } else {
            statusText = null;
        }
        if (bindFlags != 0) {
            this.iconImage.setVisibility(iconVisibility);
            BindAdapter.setImageResourceIfValid(iconRes, this.iconImage);
            BindAdapter.setImageResourceIfValid(arrowRes, this.mboundView1);
            TextViewBindings.setText(this.mboundView5, statusText);
            TextViewBindings.setText(this.titleText, title);
            TextViewBindings.setText(this.subtitleText, subtitle);
            this.valueText.setText(valueRes);
        }
        // The scale is written only on a full invalidation and only on SDK 11 or later, where
        // setScaleX exists.
        if ((dirtyFlags & 2) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView1.setScaleX(arrowScale);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 2 covers both the item section (mask 3) and the layout-direction section, so
            // everything is recomputed.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so every field callback is declined. The row
        // refreshes only through setItem or invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 26 is the only variable id accepted, and it routes to setItem; other ids return false.
        if (26 != variableId) {
            return false;
        }
        setItem((SportItemModel) variable);
        return true;
    }

    @Override
    public final void setItem(@Nullable SportItemModel sportItemModel) {
        this.item = sportItemModel;
        synchronized (this) {
            // Bit 1 rebinds the item views but not the arrow mirroring, which needs bit 2.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
}
