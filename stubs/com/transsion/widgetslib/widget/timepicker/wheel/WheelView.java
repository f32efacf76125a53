// Stand-in for com.transsion.widgetslib.widget.timepicker.wheel.WheelView of the phone maker's OS
// widget library (not available here): a wheel picker over a list of items. It keeps the items and
// the selected position and tells its listener when the position changes; it draws nothing.
package com.transsion.widgetslib.widget.timepicker.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    /** Callbacks of a wheel; the app's listeners override the ones they use. */
    public interface OnWheelChangedListener {
        default void onWheelItemChanged(int oldIndex, int newIndex) {
        }

        default void onWheelScrollStarted() {
        }

        default void onWheelScrolling() {
        }

        default void onWheelScrollFinished() {
        }

        default void onItemSelected(int oldIndex, int index) {
        }

        default void onScrollStarted() {
        }

        default void onScrolling() {
        }

        default void onScrollFinished() {
        }
    }

    private final List<Object> data = new ArrayList<>();
    private boolean cyclic;
    private int selectedItemPosition;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public List<Object> getData() {
        return data;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setWheelBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        int old = selectedItemPosition;
        selectedItemPosition = position;
        if (listener != null && old != position) {
            listener.onWheelItemChanged(old, position);
            listener.onItemSelected(old, position);
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }
}
