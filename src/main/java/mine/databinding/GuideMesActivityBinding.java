package mine.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.mine.R;
import com.transsion.module.mine.viewmodel.GuideMesViewModel;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Binds the first-use personal data screen (layout/mine_activity_guide_mes_0): confirm and skip hand the
 * activity to GuideMesViewModel. Dirty bit 1: a new view model.
 */
public final class GuideMesActivityBinding extends GuideMesBinding implements View.OnClickListener {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    public final View confirmButton;

    public final View skipButton;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guide_text, 1);
        VIEW_ID_MAP.put(R.id.btn_confirm, 2);
        VIEW_ID_MAP.put(R.id.btn_skip, 3);
    }

    public GuideMesActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private GuideMesActivityBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.confirmButton = (View) bindings[2];
        this.skipButton = (View) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable == null || variable instanceof GuideMesViewModel) {
            setViewModel((GuideMesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GuideMesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0) {
            confirmButton.setOnClickListener(this);
            skipButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        GuideMesViewModel viewModel = this.viewModel;
        if (viewModel == null || !(view.getContext() instanceof Activity)) {
            return;
        }
        if (view == confirmButton) {
            viewModel.onConfirmClick((Activity) view.getContext());
        } else {
            viewModel.onSkipClick((Activity) view.getContext());
        }
    }
}
