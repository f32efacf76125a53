/*
 * Holds view references for a toolbar layout whose root is a LinearLayout, all stored once in the
 * constructor. getRoot returns that root as a View for callers using the ViewBinding interface.
 */
package health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    
    public ToolbarLayoutBinding(@NonNull final LinearLayout root, @NonNull final CardView cardView, @NonNull final ImageView iconView, @NonNull final Toolbar toolbar, @NonNull final TextView titleView, @NonNull final TextView subtitleView) {
        this.root = root;
        this.cardView = cardView;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same LinearLayout given to the constructor, upcast to View.
        return (View)this.root;
    }
}
