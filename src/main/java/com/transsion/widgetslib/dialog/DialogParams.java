package com.transsion.widgetslib.dialog;

import android.view.View;

/**
 * What a PickerDialog is built from beyond its texts: the custom view (a view or a layout to
 * inflate), whether it can be cancelled, and the side insets of its buttons.
 */
public class DialogParams {
    public View customView;
    public int customViewLayoutRes;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public int buttonsInsets;
}
