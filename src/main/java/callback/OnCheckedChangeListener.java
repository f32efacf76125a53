package callback;

import android.widget.CompoundButton;

/**
 * A binding's checked-change listener: the change is handed to the binding with the id of the
 * view's listener.
 */
public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public interface Listener {
        void onToggleChanged(int sourceId, CompoundButton button, boolean checked);
    }

    private final Listener callback;
    private final int sourceId;

    public OnCheckedChangeListener(Listener callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        callback.onToggleChanged(sourceId, button, checked);
    }
}
