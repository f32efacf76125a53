package com.transsion.widgetslib.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The parts of a PickerDialog that callers reach into: its title layout (made on first need) and
 * the inflater and parent to make it with.
 */
public final class AllSetNotifier {
    public final LayoutInflater inflater;
    public ViewGroup titleParent;
    public LinearLayout titleLayout;

    public AllSetNotifier(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
