package health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import x3.a_2;
import z0.n0_2;

/**
 * Plain holder for the views of one inflated layout, with no observers or dirty flags.
 */
public final class RecordListBinding implements a_2 {
    @n0_2
    public final RecyclerView recyclerView;
    @n0_2
    public final LinearLayout rootView;
    @n0_2
    public final TextView labelText;
    @n0_2
    public final CardView cardView;
    @n0_2
    public final TextView unitText;
    @n0_2
    public final TextView valueText;

    /**
     * The three TextViews must come in label, value, unit order, because nothing checks which view
     * is which.
     */
    public RecordListBinding(@n0_2 LinearLayout linearLayout, @n0_2 CardView cardView, @n0_2 RecyclerView recyclerView, @n0_2 TextView textView, @n0_2 TextView textView2, @n0_2 TextView textView3) {
        this.rootView = linearLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.labelText = textView;
        this.valueText = textView2;
        this.unitText = textView3;
    }

    @Override
    @n0_2
    public final View getRoot() {
        return this.rootView;
    }
}
