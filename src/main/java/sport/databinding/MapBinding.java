/*
 * Abstract binding base for a layout with one title TextView and a bindable MapViewModel. The
 * constructor keeps the title view and passes a fixed 3, the root and the binding component to
 * a0_2. Subclasses implement setMapViewModel.
 */
package sport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.MapViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MapBinding extends androidx.databinding.a0_2 {

    @Bindable
    public MapViewModel mapViewModel;
    @NonNull
    public final TextView titleView;

    public MapBinding(Object bindingComponent, View root, TextView titleView) {
        super( 3, root, bindingComponent);
        this.titleView = titleView;
    }

    public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

}
