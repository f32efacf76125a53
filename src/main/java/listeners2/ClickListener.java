/*
 * Binds a view click to a callback together with a position fixed at construction, forwarding both
 * the position and the clicked view on every click.
 */
package listeners2;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View v);
    }

}
