package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the views of a layout for hand-written bindings.
 */
public final class ViewBindingFinder {
    private ViewBindingFinder() {
    }

    /** The first view with this id below rootView, or null. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
