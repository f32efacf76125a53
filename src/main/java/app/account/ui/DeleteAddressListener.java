package app.account.ui;

import android.content.DialogInterface;

import com.transsion.xuanniao.account.center.view.MyAddressActivity;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

/** The delete confirmation's button: the address is deleted and the list loaded again. */
public final class DeleteAddressListener implements DialogInterface.OnClickListener {
    public final MyAddressActivity activity;
    public final AddressesListRes.Address address;

    public DeleteAddressListener(MyAddressActivity activity, AddressesListRes.Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.addressPresenter.deleteAddress(address);
    }
}
