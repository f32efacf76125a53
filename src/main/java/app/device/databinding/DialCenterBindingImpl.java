/*
 * Binds one dial center block. The item's connection state sets the block's opacity and whether
 * its inner layout accepts clicks. A click there passes the view and the current dial item to the
 * bound ItemViewClickListener. Variables arrive through w, which stores them and sets bits; e
 * consumes the bits, and p always returns false, so no LiveData is watched.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;

import com.transsion.module.device.R;
import com.transsion.module.device.bean.HistoryConnectDeviceEntity;
import com.transsion.module.device.view.adapter.ItemViewClickListener;
import com.transsion.spi.devicemanager.device.ConnectState;
import com.transsion.spi.devicemanager.device.HealthDeviceClient;

public final class DialCenterBindingImpl extends AbstractDialListBinding implements ClickListener.ClickCallback {

    /**
     * Slots 2 to 6 take the icon, the two texts, the arrow and the RecyclerView; slots 0 and 1,
     * the LinearLayout and ConstraintLayout, have no entry.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bit 0x1: item, 0x2: click listener, 0x4: full rebind.
    public long dirtyFlags = -1L;

    /**
     * Created with source id 1; e attaches it to mboundView1, and its clicks arrive in
     * onViewClick.
     */
    @androidx.annotation.Nullable
    public final ClickListener itemClickHandler;

    @androidx.annotation.NonNull
    public final LinearLayout mboundView0;

    @androidx.annotation.NonNull
    public final ConstraintLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.device_iv_dial_center, 2);
        sViewsWithIds.put(R.id.device_tv_dial_center, 3);
        sViewsWithIds.put(R.id.device_tv_dial_center_edit, 4);
        sViewsWithIds.put(R.id.device_iv_next, 5);
        sViewsWithIds.put(R.id.device_rv_dial_center, 6);
    }

    public DialCenterBindingImpl(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 7, null, sViewsWithIds));
    }

    /**
     * Apart from the RecyclerView given to the superclass, the id-bound views live only in locals,
     * so this binding keeps no reference to them.
     */
    private DialCenterBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindables) {
        super(bindingComponent, view, (RecyclerView) bindables[6]);
        // The views bound by id must have the expected types.
        ImageView dialCenterIcon = (ImageView) bindables[2];
        ImageView nextIcon = (ImageView) bindables[5];
        TextView dialCenterText = (TextView) bindables[3];
        TextView dialCenterEditText = (TextView) bindables[4];
        this.mboundView0 = (LinearLayout) bindables[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindables[1];
        this.mboundView1.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.itemClickHandler = new ClickListener(this, 1);
        m();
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
     * Sets only bit 0x4, which matches e's 0x5 mask.
     */
    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Id 6 is the dial item and 3 the click listener. Each stores its value, sets its bit,
     * notifies that property and calls r, while any other id returns false.
     */
    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        switch (variableId) {
            case 6: {
                itemData = (HistoryConnectDeviceEntity.HistoryConnectDeviceDialEntity) variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);
                r();
                return true;
            }
            // Bit 0x2 is not tested in e; a new listener still takes effect because onViewClick
            // reads the field at click time.
            case 3: {
                itemClickListener = (ItemViewClickListener) variable;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(3);
                r();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HistoryConnectDeviceEntity item = this.itemData;
        // Mask 0x5 is the item bit plus full rebind, so a listener change alone leaves the views
        // untouched.
        long itemFlags = dirtyFlags & 0x5L;
        boolean connected = false;
        float alpha;
        if (itemFlags != 0L) {
            ConnectState noState = null;
            HealthDeviceClient client;
            if (item != null) {
                client = item.getMHealthDeviceClient();
            } else {
                client = null;
            }
            // Only STATE_CONNECTED counts. A null item, a null client or any other state leaves
            // connected false, which gives alpha 0.3 and a layout that ignores taps.
            if ((client != null ? client.getMConnectState() : noState) == ConnectState.STATE_CONNECTED) {
                connected = true;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= connected ? 0x10L : 0x8L;
            }
            alpha = connected ? 1.0f : 0.3f;
        } else {
            // Never applied, since the writes below need the same 0x5 bits.
            alpha = 0.0f;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            if (androidx.databinding.a0_2.o >= 11) {
                this.mboundView0.setAlpha(alpha);
            }
            View itemLayout = this.mboundView1;
            // setOnClickListener makes a view clickable, so setClickable must come after it for a
            // disconnected item to ignore taps.
            itemLayout.setOnClickListener(itemClickHandler);
            itemLayout.setClickable(connected);
        }
    }

    /**
     * Passes the item as it is at click time, which may be null; nothing happens while no listener
     * is set.
     */
    @Override
    public final void onViewClick(int sourceId, View view) {
        HistoryConnectDeviceEntity.HistoryConnectDeviceDialEntity item = itemData;
        ItemViewClickListener itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onClick(view, item);
        }
    }
}
