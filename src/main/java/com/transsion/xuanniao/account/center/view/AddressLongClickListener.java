/*
 * On a long press of an address row, shows a picker with two actions for that row's address;
 * AddressActionListener receives the pick together with the activity and the captured address.
 */
package com.transsion.xuanniao.account.center.view;

import android.view.View;

import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

import app.account.ui.AddressActionListener;

public final class AddressLongClickListener implements View.OnLongClickListener {
    public final AddressListAdapter adapter;
    /**
     * Captured at bind time, so the picker acts on this object rather than on a position.
     */
    public final AddressesListRes.Address address;

    public AddressLongClickListener(AddressListAdapter addressListAdapter, AddressesListRes.Address address) {
        this.adapter = addressListAdapter;
        this.address = address;
    }

    public final boolean onLongClick(View view) {
        MyAddressActivity.AddressCallback addressActionCallback = this.adapter.listener;
        // Without a listener the long press shows nothing.
        if (addressActionCallback != null) {
            MyAddressActivity myAddressActivity = addressActionCallback.activity;
            String[] strArr = {myAddressActivity.getString(R.string.xn_edit_address_list_1), myAddressActivity.getString(R.string.xn_edit_address_list_2)};
            PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(myAddressActivity, R.style.dialog_soft_input);
            String title = myAddressActivity.getString(R.string.xn_operating_address);
            PickerConfig config = builder.config;
            config.title = title;
            AddressActionListener addressActionListener = new AddressActionListener(myAddressActivity, this.address);
            config.items = strArr;
            config.itemClickListener = addressActionListener;
            builder.show();
        }
        // Returns false even after showing the picker, so the long click counts as not consumed
        // and the view may handle it further.
        return false;
    }
}
