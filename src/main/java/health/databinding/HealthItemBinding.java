/*
 * Abstract data-binding base holding a frame container, left and right icons, a title text and a
 * bindable HealthViewModel. The constructor stores the views it receives and hands 4, the root and
 * the component to the superclass; subclasses such as HeartRateBinding supply the views and
 * implement setViewModel.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class HealthItemBinding extends androidx.databinding.a0_2 {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;

    @androidx.databinding.Bindable
    public HealthViewModel viewModel;

    /**
     * imageView becomes the left icon and imageView2 the right one.
     */
    public HealthItemBinding(Object component, View root, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        super(4, root, component);
        this.container = frameLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;
    }

    public abstract void setViewModel(@Nullable HealthViewModel model);

}
