// Stand-in for the over-scroll decorator of the phone maker's OS widget library (not served):
// keeps its adapter and listener and adds no bounce.
package decor;

import adapter.ScrollAdapter;

public final class OverScrollDecor {
    public final ScrollAdapter adapter;
    public ScrollListener scrollListener;

    public OverScrollDecor(ScrollAdapter adapter) {
        this.adapter = adapter;
    }
}
