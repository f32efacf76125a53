/*
 * Holds the views of a swipe-tab layout for view binding: a ConstraintLayout root, a card, four
 * divider views, a title text and a ViewPager. All fields are final and stored as given in the
 * constructor, and getRoot returns the root for attaching to a window or parent.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SwipeTabsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    @NonNull
    public final View viewDivider3;

    @NonNull
    public final View viewDivider4;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    public SwipeTabsBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CardView cardView,
                            @NonNull View viewDivider1,
                            @NonNull View viewDivider2,
                            @NonNull View viewDivider3,
                            @NonNull View viewDivider4,
                            @NonNull TextView titleText,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the constructor's root, the same object on every call.
        return rootView;
    }
}
