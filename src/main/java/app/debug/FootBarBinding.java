/*
 * Wraps one FootOperationBar, built in code without a layout file, as a view binding whose root is
 * the bar itself.
 */
package app.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.transsion.widgetslib.widget.FootOperationBar;

public final class FootBarBinding implements ViewBinding {

    @NonNull
    public final FootOperationBar footBar;

    public FootBarBinding(@NonNull FootOperationBar footBar) {
        this.footBar = footBar;
    }

    @NonNull
    @Override
    public final FootOperationBar getRoot() {
        return footBar;
    }

    @NonNull
    public static FootBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FootOperationBar footBar = new FootOperationBar(inflater.getContext());
        // Only when attachToParent is true is parent used. It may be null only when attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(footBar);
        }
        return new FootBarBinding(footBar);
    }
}
