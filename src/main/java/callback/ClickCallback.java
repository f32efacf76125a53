package callback;

import android.view.View;

/**
 * A binding's click listener: the click is handed to the binding with the id of the view's
 * listener.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface OnClickCallback {
        void onItemClick(int sourceId, View view);
    }

    private final OnClickCallback callback;
    private final int sourceId;

    public ClickCallback(OnClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }
}
