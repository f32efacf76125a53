// Stand-in for the over-scroll listener of the phone maker's OS widget library (not served): keeps
// the view it watches.
package decor;

import android.view.View;

public final class ScrollListener {
    public final View view;
    public final Class<?> viewClass;

    public ScrollListener(View view, Class<?> viewClass) {
        this.view = view;
        this.viewClass = viewClass;
    }
}
