/*
 * Declares the view holder for the activity-share screen: an icon and four text views taken from
 * the layout, plus a bindable SportActivityShareViewModel field. ShareActivityBindingImpl passes
 * the views in through the constructor and implements setViewModel to store the model and schedule
 * a rebind.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class ShareActivityBinding2 extends androidx.databinding.a0_2 {
    public static final int DEFAULT_FLAGS;
    @Bindable
    public SportActivityShareViewModel viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView kcalText;
    @NonNull
    public final TextView kmText;
    @NonNull
    public final TextView paceText;
    @NonNull
    public final TextView speedText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ShareActivityBinding2(Object obj, View view, ImageView iconImage, TextView kcalText, TextView kmText, TextView paceText, TextView speedText) {
        // The 7 equals the number of LiveData slots, ids 0 through 6, that
        // ShareActivityBindingImpl registers in executeBindings.
        super(7, view, obj);
        this.iconImage = iconImage;
        this.kcalText = kcalText;
        this.kmText = kmText;
        this.paceText = paceText;
        this.speedText = speedText;
    }

    public abstract void setViewModel(@Nullable SportActivityShareViewModel sportActivityShareViewModel);
}
