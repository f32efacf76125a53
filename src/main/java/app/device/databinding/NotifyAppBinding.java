/*
 * Abstract binding for a notification-app row with no view fields. It carries only a bindable UI
 * bean and an app-list view model.
 */
package app.device.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.device.bean.NotifyAppUIBean;
import com.transsion.module.device.viewmodel.AppListViewModel;

public abstract class NotifyAppBinding extends androidx.databinding.a0_2 {

    

    @Bindable
    protected NotifyAppUIBean appUi;

    @Bindable
    protected AppListViewModel viewModel;

    protected NotifyAppBinding(Object bindingComponent, View root) {
        // Passes 1, the root and the component to a0_2; both bindable fields start null.
        super(1, root, bindingComponent);
    }

}
