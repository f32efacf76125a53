/*
 * Base binding for a dial list block. It keeps the RecyclerView given to its constructor and two
 * bindable fields, the dial item and its click listener, which subclasses such as
 * DialCenterBindingImpl fill through their variable setter.
 */
package app.device.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.transsion.module.device.bean.HistoryConnectDeviceEntity;
import com.transsion.module.device.view.adapter.ItemViewClickListener;

public abstract class AbstractDialListBinding extends androidx.databinding.a0_2 {

    public AbstractDialListBinding(Object adaptedObject, View root, RecyclerView recyclerView) {
        super(0, root, adaptedObject);
        this.recyclerView = recyclerView;
    }

    @androidx.databinding.Bindable
    public HistoryConnectDeviceEntity.HistoryConnectDeviceDialEntity itemData;

    @androidx.databinding.Bindable
    public ItemViewClickListener itemClickListener;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
}
