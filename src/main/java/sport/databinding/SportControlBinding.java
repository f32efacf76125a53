/*
 * Binds a title-bar model to a back image, two image buttons and a title text, and sends taps on
 * those three views to callbacks held by the model. setModel marks dirty bit 1 and invalidateAll
 * marks bit 2. executeBindings takes and clears the bits under the instance lock. It wires
 * listeners and press alpha only for bit 2, and copies the title, icons and right-button
 * visibility for either bit. onItemClick maps each listener id to one model callback, reading the
 * model at tap time, so a later setModel needs no rewiring.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;
import app.binding.TextViewBindings;
import com.transsion.module.sport.view.adapter.BindAdapter;
import com.transsion.module.sport.view.widget.TitleBarProperty;
import kotlin.jvm.functions.Function0;
import listeners2.ClickListener;
import kotlin.Unit;

public final class SportControlBinding extends SportMapControlsBinding implements ClickListener.ClickCallback {

    /**
     * The constructor's invalidateAll replaces this starting value with 2 before any binding pass
     * reads it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView0;
    @NonNull
    public final TextView tvTime;
    @Nullable
    public final ClickListener mCallback1;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback3;

    public SportControlBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five views are located under root; there are no includes or id-only views, hence the two
        // null tables.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SportControlBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[3]);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        mboundView0 = (ImageView) bindings[1];
        mboundView0.setTag(null);
        tvTime = (TextView) bindings[2];
        tvTime.setTag(null);

        // Stores this binding on the root view under the library's dataBinding key, so it can be
        // looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The numbers given here are the cases onItemClick switches on.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, View view) {
        TitleBarProperty titleBarProperty;
        Function0<Unit> lambda;
        // Id 1 runs onBackClick, 2 runs onMenuClick and 3 runs onRightClick; a null model, a null
        // callback or any other id leaves the tap without effect.
        switch (id) {
            case 1:
                titleBarProperty = model;
                if (titleBarProperty == null) {
                    return;
                }
                lambda = titleBarProperty.onBackClick;
                if (lambda == null) {
                    return;
                }
                lambda.invoke();
                return;
            case 2:
                titleBarProperty = model;
                if (titleBarProperty == null) {
                    return;
                }
                lambda = titleBarProperty.onMenuClick;
                if (lambda == null) {
                    return;
                }
                lambda.invoke();
                return;
            case 3:
                titleBarProperty = model;
                if (titleBarProperty == null) {
                    return;
                }
                lambda = titleBarProperty.onRightClick;
                if (lambda == null) {
                    return;
                }
                lambda.invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a setModel arriving during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleBarProperty titleBarProperty = this.model;
        int visibility = 0;
        int backIconResId = 0;
        String title = null;
        int rightIconResId = 0;
        // Mask 3 is bit 1 or bit 2. With a null model the defaults apply: rightButton visibility 0
        // (View.VISIBLE), both icon ids 0 and a null title.
        long modelDirty = dirtyFlags & 3;
        if (modelDirty != 0 && titleBarProperty != null) {
            title = titleBarProperty.title;
            visibility = titleBarProperty.visibility;
            backIconResId = titleBarProperty.backIconResId;
            rightIconResId = titleBarProperty.rightIconResId;
        }
        // leftButton gets listener 3 (onRightClick), rightButton gets 2 (onMenuClick) and the back
        // image gets 1 (onBackClick). Example: after setModel alone the flags are 1, so this block
        // is skipped and only the views below change.
        if ((dirtyFlags & 2) != 0) {
            this.leftButton.setOnClickListener(this.mCallback3);
            BindAdapter.setPressAlpha(this.leftButton, 0, 0.0f);
            this.rightButton.setOnClickListener(this.mCallback2);
            BindAdapter.setPressAlpha(this.rightButton, 0, 0.0f);
            this.mboundView0.setOnClickListener(this.mCallback1);
            BindAdapter.setPressAlpha(this.mboundView0, 0, 0.0f);
        }
        if (modelDirty != 0) {
            BindAdapter.setImageResourceIfValid(backIconResId, this.leftButton);
            this.rightButton.setVisibility(visibility);
            BindAdapter.setImageResourceIfValid(rightIconResId, this.rightButton);
            TextViewBindings.setText(this.tvTime, title);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int sourceLevel, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 37 is reported as not handled.
        if (37 == variableId) {
            setModel((TitleBarProperty) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable TitleBarProperty Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
}
