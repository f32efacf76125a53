// Stand-in for the scroll-view adapter of the phone maker's OS widget library's over-scroll (not
// served): keeps the view it adapts.
package adapter;

import android.widget.ScrollView;

public final class ScrollAdapter {
    public final ScrollView view;

    public ScrollAdapter(ScrollView view) {
        this.view = view;
    }
}
