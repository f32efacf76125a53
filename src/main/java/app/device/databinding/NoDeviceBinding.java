/*
 * Abstract binding for the no-connected-device layout. It keeps the add-device card and the
 * illustration image, and its static inflate builds the binding from device_frament_no_connect
 * into an optional parent.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.transsion.module.device.R;

public abstract class NoDeviceBinding extends ViewDataBinding {


    @NonNull
    public final CardView cardAddDevice;

    @NonNull
    public final ImageView ivNoDevice;


    protected NoDeviceBinding(Object bindingComponent, View root, CardView cardAddDevice, ImageView ivNoDevice) {
        // Zero observed local fields, since no LiveData feeds this layout.
        super(bindingComponent, root, 0);
        this.cardAddDevice = cardAddDevice;
        this.ivNoDevice = ivNoDevice;
    }

    
    public static final int sDefaultFlags = 0;

    /**
     * attachToRoot decides whether the inflated view is added to root. A null binding component is
     * passed through to inflateInternal.
     */
    public static NoDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.device_frament_no_connect, root, attachToRoot, null);
    }
}
