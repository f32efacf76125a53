// Stands in for androidx.databinding.adapters.TextViewBindingAdapter under its shrunk name v2.o_2.
package v2;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class o_2 {
    private o_2() {
    }

    /** setText */
    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
