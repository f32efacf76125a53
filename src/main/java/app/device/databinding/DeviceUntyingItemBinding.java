/*
 * Abstract item binding that holds two bindable fields, an item click listener and an untying
 * entity, for a subclass to set; the constructor passes view and root up with a fixed 0.
 */
package app.device.databinding;

import android.view.View;

import androidx.databinding.a0_2;
import androidx.databinding.Bindable;

import com.transsion.module.device.bean.HistoryConnectDeviceEntity;
import com.transsion.module.device.view.adapter.ItemViewClickListener;

public abstract class DeviceUntyingItemBinding extends a0_2 {


    @Bindable
    public ItemViewClickListener itemClickListener;
    @Bindable
    public HistoryConnectDeviceEntity.HistoryConnectDeviceUntyingEntity untyingEntity;

    public DeviceUntyingItemBinding(View view, Object root) {
        super(0, view, root);
    }


}
