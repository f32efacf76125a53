/*
 * Adapts a compound button's checked-state change into a callback that also receives a position
 * fixed at construction, so one callback implementation can tell which position fired along with
 * the button and its new state.
 */
package listeners2;

import android.widget.CompoundButton;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedCallback callback;
    public final int position;

    public CheckedListener(final CheckedCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        this.callback.onChecked(this.position, compoundButton, isChecked);
    }

    public interface CheckedCallback {
        void onChecked(int position, CompoundButton compoundButton, boolean isChecked);
    }
}
