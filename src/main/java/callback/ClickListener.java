package callback;

import android.view.View;

/**
 * A binding's click listener: a click on a view is handed to the binding with the id of the
 * view's listener.
 */
public final class ClickListener implements View.OnClickListener {
    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }

    /** Bindings name their handler onClick or onViewClick; each overrides the one it uses. */
    public interface ClickCallback {
        default void onClick(int sourceId, View view) {
        }

        default void onViewClick(int sourceId, View view) {
        }
    }

    private final Object callback;
    private final int sourceId;

    public ClickListener(Object callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (callback instanceof Listener) {
            ((Listener) callback).onCallbackClick(sourceId, view);
        } else if (callback instanceof ClickCallback) {
            ((ClickCallback) callback).onClick(sourceId, view);
            ((ClickCallback) callback).onViewClick(sourceId, view);
        }
    }
}
