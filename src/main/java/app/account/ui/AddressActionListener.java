/*
 * A click handler for the action list of one saved address. Item 0 puts the address text on the
 * clipboard and confirms with a toast. Any other item opens a second dialog whose delete button
 * hands the same address to DeleteAddressListener. The activity and address are fixed at
 * construction and are the only state it reads.
 */
package app.account.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.MyAddressActivity;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

public final class AddressActionListener implements DialogInterface.OnClickListener {
    public final MyAddressActivity activity;
    public final AddressesListRes.Address address;

    public AddressActionListener(MyAddressActivity activity, AddressesListRes.Address address) {
        this.activity = activity;
        this.address = address;
    }

    // Item 0 copies the address; any other item asks to delete it
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressesListRes.Address selectAddress = address;
        MyAddressActivity myAddressActivity = activity;
        if (which == 0) {
            ClipboardManager cm = (ClipboardManager) myAddressActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("address", selectAddress.address);
            // This replaces whatever the clipboard held before, and the toast confirms the copy.
            cm.setPrimaryClip(mClipData);
            myAddressActivity.showToast(myAddressActivity.getString(R.string.xn_address_copy));
        } else {
            final PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(myAddressActivity, R.style.dialog_soft_input);
            final String title = myAddressActivity.getString(R.string.xn_address_delete);
            builder.config.title = title;
            // Nothing is deleted at this point. The address reaches DeleteAddressListener only if
            // the user presses the positive button.
            builder.setPositiveButton(myAddressActivity.getString(R.string.xn_delete), new DeleteAddressListener(myAddressActivity, selectAddress));
            builder.setNegativeButton(myAddressActivity.getString(R.string.xn_cancel), null);
            // The positive button is taken from the dialog that show() returns and coloured with
            // the error text colour.
            builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(myAddressActivity.getColor(R.color.xn_error_text));
        }
    }
}
