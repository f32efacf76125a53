/*
 * View binding for the countdown mask layout. inflate builds the view tree and wraps the root
 * FrameLayout and its count TextView, and it fails immediately if that TextView is absent.
 */
package sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.transsion.module.sport.R;

public final class CountDownMaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView countText;

    public CountDownMaskBinding(@NonNull FrameLayout root, @NonNull TextView countText) {
        this.root = root;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CountDownMaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container.
        View view = inflater.inflate(R.layout.sport_count_down_mask, null, false);
        int id = R.id.tv_count;
        TextView countText = ViewBindings.findChildViewById(view, id);
        // A layout without tv_count fails here with a NullPointerException carrying the resource
        // name, instead of returning a binding with a null field.
        if (countText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout, so a layout with a different root type fails with
        // ClassCastException.
        return new CountDownMaskBinding((FrameLayout) view, countText);
    }

}
