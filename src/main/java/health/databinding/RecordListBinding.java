/*
 * Holds the views of a record list layout (a LinearLayout root, a CardView, a RecyclerView and
 * label, value and unit text views) for direct field access. getRoot exposes the LinearLayout.
 */
package health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class RecordListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;

    /**
     * The three text views map in order to labelText, valueText then unitText, so callers must
     * pass them in that order.
     */
    public RecordListBinding(@NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.labelText = textView;
        this.valueText = textView2;
        this.unitText = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
