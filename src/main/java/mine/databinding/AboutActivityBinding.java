package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybenex.widgetlib.ItemView;
import com.transsion.module.mine.R;
import com.transsion.module.mine.viewmodel.AboutViewModel;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Binds the about screen (mine_activity_about): the rows get their labels. Dirty bits: 1 for a new
 * view model, 2 for a full invalidation.
 */
public final class AboutActivityBinding extends AboutBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.iv_icon_app, 1);
        VIEW_ID_MAP.put(R.id.item_feedback, 2);
        VIEW_ID_MAP.put(R.id.toolbar, 3);
        VIEW_ID_MAP.put(R.id.item_privacy, 4);
        VIEW_ID_MAP.put(R.id.item_terms, 5);
        VIEW_ID_MAP.put(R.id.item_version, 6);
        VIEW_ID_MAP.put(R.id.text_version, 7);
    }

    public AboutActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private AboutActivityBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (ItemView) bindings[2],
                (Toolbar) bindings[3],
                (ItemView) bindings[4],
                (ItemView) bindings[5],
                (ItemView) bindings[6],
                (TextView) bindings[7]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
        if (variable == null || variable instanceof AboutViewModel) {
            setViewModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel viewModel) {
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
        if ((dirtyFlags & 2L) != 0) {
            ItemView.bindLeftText(itemFeedback, itemFeedback.getResources().getString(R.string.mine_user_agreement));
            ItemView.bindLeftText(itemTerms, itemTerms.getResources().getString(R.string.mine_privacy_policy));
            ItemView.bindLeftText(itemVersion, itemVersion.getResources().getString(R.string.mine_check_update));
            ItemView.bindLeftText(itemPrivacy, itemPrivacy.getResources().getString(R.string.mine_privacy_settings));
        }
    }
}
