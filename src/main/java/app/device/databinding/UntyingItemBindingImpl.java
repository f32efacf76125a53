/*
 * Binds one list item: the only view, a TextView in slot 0, gets a click callback that sends the
 * click to the bound ItemViewClickListener along with the bound untying entity. w() stores the
 * listener (id 3, bit 1) or the entity (id 38, bit 2), but e() only acts on bit 4 from m(), so the
 * click listener is attached once and later variable changes do not touch the view. onClick reads
 * both fields at click time, so it uses whatever was last set.
 */
package app.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.a0_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.transsion.module.device.bean.HistoryConnectDeviceEntity;
import com.transsion.module.device.view.adapter.ItemViewClickListener;

import callback.ClickListener;

import annotation.NonNull;
import annotation.Nullable;

public final class UntyingItemBindingImpl extends DeviceUntyingItemBinding implements ClickListener.ClickCallback {

    @NonNull
    public final TextView textView;
    @Nullable
    public final ClickListener mCallback1;
    /**
     * Starts with all bits set; m() in the constructor replaces it with 4.
     */
    public long mDirtyFlags = -1;

    public UntyingItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, a0_2.o(component, root, 1, null, null));
    }

    private UntyingItemBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(root, component);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Called after mCallback1 is built so the first bind attaches a non-null listener.
        m();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {

            this.textView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        r();
    }

    /**
     * No observed fields, so every change report returns false.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Ids other than 3 and 38 are ignored and return false.
     */
    @Override
    public final boolean w(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.itemClickListener = (ItemViewClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(3);
            super.r();
        } else if (38 == variableId) {
            this.untyingEntity = (HistoryConnectDeviceEntity.HistoryConnectDeviceUntyingEntity) variable;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(38);
            super.r();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ItemViewClickListener itemClickListener = this.itemClickListener;
        HistoryConnectDeviceEntity.HistoryConnectDeviceUntyingEntity untyingEntity = this.untyingEntity;

        boolean androidxDatabindingViewDataBindingSafeUnboxItemClickListener = false;
        androidxDatabindingViewDataBindingSafeUnboxItemClickListener = itemClickListener != null;
        // A null listener makes the click do nothing; a null entity is passed on as is.
        if (androidxDatabindingViewDataBindingSafeUnboxItemClickListener) {


            itemClickListener.onClick(callbackArg_0, untyingEntity);
        }
    }

}
