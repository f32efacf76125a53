package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.sybenex.widgetlib.ItemView;
import com.transsion.module.mine.R;
import com.transsion.module.mine.viewmodel.MineViewModel;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Binds the mine tab (mine_fragment_mine): the entry rows get their labels, the header text shows
 * MineViewModel.userName. Dirty bits: 1 for the user name, 2 for a new view model, 4 for a full
 * invalidation.
 */
public final class MineFragmentBinding extends MineInfoBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.item_nickname, 1);
        VIEW_ID_MAP.put(R.id.item_avatar, 2);
        VIEW_ID_MAP.put(R.id.item_qr_code, 3);
        VIEW_ID_MAP.put(R.id.item_address, 4);
        VIEW_ID_MAP.put(R.id.container, 5);
        VIEW_ID_MAP.put(R.id.logout_text, 6);
        VIEW_ID_MAP.put(R.id.ll_intro, 7);
    }

    public MineFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private MineFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ItemView) bindings[1],
                (ItemView) bindings[2],
                (ItemView) bindings[3],
                (ItemView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[7]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
        if (variable == null || variable instanceof MineViewModel) {
            setViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MineViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7L) != 0) {
            MutableLiveData<String> userName = viewModel != null ? viewModel.getUserName() : null;
            updateLiveDataRegistration(0, userName);
            String name = userName != null ? userName.getValue() : null;
            if (name != null && !name.isEmpty()) {
                logoutText.setText(name);
            } else {
                logoutText.setText(R.string.mine_login);
            }
        }
        // Labels come from resources on a full invalidation only.
        if ((dirtyFlags & 4L) != 0) {
            ItemView.bindLeftText(itemAddress, itemAddress.getResources().getString(R.string.mine_personal_info));
            ItemView.bindLeftText(itemQrCode, itemQrCode.getResources().getString(R.string.mine_message_settings));
            ItemView.bindLeftText(itemNickname, itemNickname.getResources().getString(R.string.mine_about));
            ItemView.bindLeftText(itemAvatar, itemAvatar.getResources().getString(R.string.mine_run_in_background));
        }
    }
}
