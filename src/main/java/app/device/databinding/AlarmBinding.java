/*
 * Abstract binding for an alarm layout. It holds a label view, plus an alarm entity and its view
 * model as bindable state.
 */
package app.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.device.viewmodel.AlarmViewModel;
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity;

public abstract class AlarmBinding extends androidx.databinding.a0_2 {



    @Bindable
    protected DeviceAlarmEntity alarm;

    @Bindable
    protected AlarmViewModel viewModel;

    @NonNull
    public final TextView tvAlarmLabel;


    /**
     * Passes 0, the root view and the binding component to a0_2, then stores the label. The alarm
     * and viewModel fields stay null until something assigns them.
     */
    protected AlarmBinding(Object bindingComponent, View root, TextView tvAlarmLabel) {
        super(0, root, bindingComponent);
        this.tvAlarmLabel = tvAlarmLabel;
    }

}
