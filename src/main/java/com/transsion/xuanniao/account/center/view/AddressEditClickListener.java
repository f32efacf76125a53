/*
 * Opens the address editor for the row whose edit button was tapped. The position is read back
 * from the view tag set during binding, the address at that index goes into the intent, and the
 * activity starts for a result under its editRequestCode.
 */
package com.transsion.xuanniao.account.center.view;

import android.content.Intent;
import android.view.View;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

import java.util.ArrayList;

import analytics.EventTracker;

public final class AddressEditClickListener implements View.OnClickListener {
    public final AddressListAdapter adapter;

    public AddressEditClickListener(AddressListAdapter addressListAdapter) {
        this.adapter = addressListAdapter;
    }

    public final void onClick(View view) {
        // The tag holds the bound position; a missing tag becomes the string "null", and parsing
        // it throws NumberFormatException.
        int parseInt = Integer.parseInt(String.valueOf(view.getTag()));
        MyAddressActivity.AddressCallback addressActionCallback = this.adapter.listener;
        if (addressActionCallback != null) {
            ArrayList<AddressesListRes.Address> arrayList = this.adapter.addresses;
            // With a null list, the intent carries a null address.
            AddressesListRes.Address address = null;
            if (arrayList != null) {
                address = arrayList.get(parseInt);
            }
            MyAddressActivity activity = addressActionCallback.activity;
            EventTracker.getInstance(activity).onEvent("address_edit_cl", null);
            Intent intent = new Intent(activity, EditAddressActivity.class);
            intent.putExtra("title", R.string.xn_address_edit);
            intent.putExtra("address", address);
            activity.startActivityForResult(intent, activity.editRequestCode);
        }
    }
}
