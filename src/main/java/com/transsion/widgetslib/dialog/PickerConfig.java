package com.transsion.widgetslib.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The texts, buttons and list items of a PickerDialog, set by its builder's callers.
 */
public class PickerConfig extends DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public DialogInterface.OnClickListener itemClickListener;
    public boolean singleChoice;
    public int checkedItem = -1;
    public boolean activityPattern;
    public boolean configPattern;
    public DialogInterface.OnDismissListener onDismissCallBack;

    public PickerConfig(Context context) {
        this.context = context;
    }
}
