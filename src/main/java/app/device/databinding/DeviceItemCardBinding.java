/*
 * Plain view binding for a device card item: the constructor keeps the root FrameLayout, the card,
 * a check box and three text views, and getRoot returns the FrameLayout for callers to attach.
 * There is no inflate or bind factory here, so whoever builds it must find the child views and
 * pass them in.
 */
package app.device.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class DeviceItemCardBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final CardView cardView;

    @androidx.annotation.NonNull
    public final CheckBox checkBox;

    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView primaryText;

    @androidx.annotation.NonNull
    public final TextView secondaryText;

    @androidx.annotation.NonNull
    public final TextView tertiaryText;

    /**
     * The root argument is stored as rootLayout.
     */
    public DeviceItemCardBinding(@androidx.annotation.NonNull FrameLayout rootView,
         @androidx.annotation.NonNull CardView cardView,
         @androidx.annotation.NonNull CheckBox checkBox,
         @androidx.annotation.NonNull TextView primaryText,
         @androidx.annotation.NonNull TextView secondaryText,
         @androidx.annotation.NonNull TextView tertiaryText) {
        this.rootLayout = rootView;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }


    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
