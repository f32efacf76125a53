/*
 * Holds the gender picker's state: SexSelectListener writes selectedSex and reaches the presenter
 * through activity.
 */
package com.transsion.xuanniao.account.center.view;

import com.transsion.widgetslib.dialog.PickerDialog;

public final class SexSelectDialog {
    public SexSelectCallback callback;
    public PersonInfoActivity activity;
    public PickerDialog dialog;
    public int selectedSex;

    public interface SexSelectCallback {
    }
}
