/*
 * Abstract binding for the sport_fragment_run layout that keeps final references to its two
 * buttons, the Lottie animation view, the divider, three text views and five image views, plus a
 * bindable SportRunHomeViewModel field. Subclasses supply setRunHomeViewModel. The static inflate
 * method builds an instance through inflateInternal.
 */
package sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.transsion.module.sport.viewmodel.SportRunHomeViewModel;

public abstract class AbstractRunHomeBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_VALUE = 0x0;

    @androidx.annotation.NonNull
    public final Button leftButton;

    @androidx.annotation.NonNull
    public final Button rightButton;

    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final ImageView iconLeft;

    @androidx.annotation.NonNull
    public final ImageView iconRight;

    @androidx.annotation.NonNull
    public final ImageView iconTop;

    @androidx.annotation.NonNull
    public final ImageView iconBottom;

    @androidx.annotation.NonNull
    public final TextView valueText;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final ImageView iconExtra;

    @androidx.databinding.Bindable
    public SportRunHomeViewModel runHomeViewModel;


    /**
     * Takes the binding component first and the root view second, then hands them to the
     * superclass as (4, view, component). Callers must pass the views in the declared parameter
     * order. Several parameters share the ImageView or TextView type, so a swapped argument still
     * compiles and only shows up as the wrong view on screen.
     */
    public AbstractRunHomeBinding(Object component, View view, Button leftButton, Button rightButton, LottieAnimationView animationView, View divider , TextView titleText, ImageView iconLeft, ImageView iconRight, ImageView iconTop, ImageView iconBottom, TextView valueText, TextView labelText, ImageView iconExtra) {
        super(4, view, component);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.animationView = animationView;
        this.divider = divider;
        this.titleText = titleText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.valueText = valueText;
        this.labelText = labelText;
        this.iconExtra = iconExtra;
    }

    public abstract void setRunHomeViewModel(@androidx.annotation.Nullable SportRunHomeViewModel viewModel);


    /**
     * Inflates sport_fragment_run through inflateInternal, passing root and attachToRoot through
     * unchanged and null as the last argument.
     */
    public static AbstractRunHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_run, root, attachToRoot, null);
    }
}
