package presenter;

import android.content.Context;

import com.transsion.xuanniao.account.model.data.AddressesListRes;

import java.util.ArrayList;

/** The address list screen (MyAddressActivity) as its presenter sees it. */
public interface AddressView {
    Context getActivityContext();

    void showAddresses(ArrayList<AddressesListRes.Address> addresses);
}
