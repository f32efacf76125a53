package health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import x3.a_2;
import z0.n0_2;

/**
 * Plain holder for the toolbar layout's views, with no observable data or rebinding. All
 * references are fixed at construction.
 */
public final class ToolbarLayoutBinding implements a_2 {
    @n0_2
    public final CardView cardView;
    @n0_2
    public final ImageView iconView;
    @n0_2
    public final LinearLayout root;
    @n0_2
    public final Toolbar toolbar;
    @n0_2
    public final TextView titleView;
    @n0_2
    public final TextView subtitleView;
    
    public ToolbarLayoutBinding(@n0_2 final LinearLayout root, @n0_2 final CardView cardView, @n0_2 final ImageView iconView, @n0_2 final Toolbar toolbar, @n0_2 final TextView titleView, @n0_2 final TextView subtitleView) {
        this.root = root;
        this.cardView = cardView;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    @Override
    @n0_2
    public final View getRoot() {
        // Returns the same LinearLayout object held in the root field.
        return (View)this.root;
    }
}
