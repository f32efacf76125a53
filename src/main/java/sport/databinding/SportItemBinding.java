/*
 * Declares the view holder for one sport list row: an icon, title, subtitle and value text, plus a
 * bindable SportItemModel. SportItemBindingImpl passes the views in and implements setItem to
 * store the item and schedule a rebind.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goal.SportItemModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class SportItemBinding extends androidx.databinding.a0_2 {
    public static final int DEFAULT_FLAGS;
    @Bindable
    public SportItemModel item;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SportItemBinding(Object obj, View view, ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText) {
        // The 0 matches SportItemBindingImpl, which registers no observable fields and declines
        // every field callback.
        super(0, view, obj);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setItem(@Nullable SportItemModel sportItemModel);
}
