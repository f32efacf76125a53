package callback;

import android.widget.CompoundButton;

/**
 * A binding's checked-change listener: the change is handed to the binding with the id of the
 * view's listener.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public interface Listener {
        void onCallbackCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }

    private final Object callback;
    private final int sourceId;

    public CheckedListener(Object callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (callback instanceof Listener) {
            ((Listener) callback).onCallbackCheckedChanged(sourceId, button, checked);
        } else if (callback instanceof OnCheckedChangeListener) {
            ((OnCheckedChangeListener) callback).onCheckedChanged(sourceId, button, checked);
        }
    }
}
