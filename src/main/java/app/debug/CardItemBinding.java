/*
 * Holds the eight views of one card item as final fields: an outer LinearLayout, a CardView, an
 * icon and five text views. getRoot returns the outer LinearLayout, so that view, not the
 * CardView, is the one a parent attaches.
 */
package app.debug;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView hintText;

    /**
     * Only stores each argument as given. No lookup or inflation happens here, so the caller
     * passes views it has already found, and nothing checks that they come from one layout.
     */
    public CardItemBinding(@NonNull LinearLayout rootLayout,
                           @NonNull CardView cardView,
                           @NonNull ImageView iconView,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitleText,
                           @NonNull TextView valueText,
                           @NonNull TextView unitText,
                           @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
