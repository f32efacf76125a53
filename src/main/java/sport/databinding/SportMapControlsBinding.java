/*
 * Abstract binding base for a title bar with a left and a right image button and a bindable
 * TitleBarProperty model. A concrete subclass passes in the two buttons and implements setModel.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.view.widget.TitleBarProperty;

/**
 * Base class used by data binding
 */
public abstract class SportMapControlsBinding extends SportTitleBarBinding {

    @Bindable
    public TitleBarProperty model;

    @NonNull
    public final ImageView leftButton;

    @NonNull
    public final ImageView rightButton;

    public abstract void setModel(@Nullable TitleBarProperty model);

    public SportMapControlsBinding(Object bindingComponent, View root, ImageView leftButton,
            ImageView rightButton) {
        // Passes 0 as the first argument to the parent constructor, where the other bindings shown
        // pass 4, 5 or 6.
        super(0, root, bindingComponent);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
