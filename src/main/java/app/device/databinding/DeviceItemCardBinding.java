package app.device.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds the views of one card layout. The FrameLayout is the root and getRoot returns it, not the
 * CardView.
 */
public final class DeviceItemCardBinding implements x3.a_2 {

    @z0.n0_2
    public final CardView cardView;

    @z0.n0_2
    public final CheckBox checkBox;

    @z0.n0_2
    public final FrameLayout rootLayout;

    @z0.n0_2
    public final TextView primaryText;

    @z0.n0_2
    public final TextView secondaryText;

    @z0.n0_2
    public final TextView tertiaryText;

    /**
     * References are stored exactly as passed; nothing is looked up here.
     */
    public DeviceItemCardBinding(@z0.n0_2 FrameLayout rootView,
         @z0.n0_2 CardView cardView,
         @z0.n0_2 CheckBox checkBox,
         @z0.n0_2 TextView primaryText,
         @z0.n0_2 TextView secondaryText,
         @z0.n0_2 TextView tertiaryText) {
        this.rootLayout = rootView;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }


    @Override
    @z0.n0_2
    public final View getRoot() {
        return rootLayout;
    }
}
