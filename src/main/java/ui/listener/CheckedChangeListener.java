/*
 * Binds a fixed item position to a shared callback, so one callback can tell which item's compound
 * button changed state.
 */
package ui.listener;

import android.widget.CompoundButton;

/**
 * 选择选取监听器，用于{@link android.widget.CompoundButton.OnCheckedChangeListener}。
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedCallback {
        void onChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    public final CheckedCallback callback;
    public final int position;

    public CheckedChangeListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the position given at construction, never a recomputed one; a null callback
        // throws here.
        callback.onChecked(position, buttonView, isChecked);
    }
}
