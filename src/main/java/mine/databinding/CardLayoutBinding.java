/*
 * Holds the root LinearLayout and the CardView of a card layout for view binding, and getRoot
 * returns that root so a caller can attach it.
 */
package mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    public CardLayoutBinding(@NonNull LinearLayout rootView,
                             @NonNull CardView cardView,
                             @NonNull LinearLayout container,
                             @NonNull LinearLayout buttonContainer,
                             @NonNull TextView cardtitle,
                             @NonNull TextView content,
                             @NonNull Button leftButton,
                             @NonNull Button rightButton,
                             @NonNull TextView description) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same LinearLayout passed to the constructor, never a new view.
        return rootView;
    }
}
