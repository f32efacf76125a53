/*
 * Adapts view clicks to a position-aware callback, passing the position fixed at construction
 * together with the clicked view.
 */
package ui.listener;

import android.view.View;

/**
 * 点击事件监听器。
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int position, View item);
    }

    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null callback throws only when a click arrives.
        callback.onItemClick(position, view);
    }
}
