package presenter;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

import java.util.ArrayList;
import java.util.HashMap;

import account.api.AddressApi;
import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import base.BaseActivity;

/**
 * MyAddressActivity's presenter: it keeps the account's addresses, loads them from the account
 * server and deletes one.
 */
public final class AddressPresenter extends BasePresenter<AddressView> {
    public ArrayList<AddressesListRes.Address> addresses;

    public final BaseActivity getActivity() {
        return view == null ? null : (BaseActivity) view.getActivityContext();
    }

    /** Loads the list; with showLoading (the offline page's reload) the loading view shows first. */
    public final void loadAddresses(final boolean showLoading) {
        BaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (showLoading) {
            activity.showLoading(activity.getString(R.string.xn_loading));
        }
        try {
            AddressApi.listAddresses(activity, new AccountApiCallback<AddressesListRes>(activity, AddressesListRes.class) {
                @Override
                public void onDataReceived(String requestTag, AddressesListRes data) {
                    if (!isAttached()) {
                        return;
                    }
                    getActivity().hideLoading();
                    addresses = data == null || data.addresses == null ? new ArrayList<>() : data.addresses;
                    view.showAddresses(addresses);
                }

                @Override
                public void onKeyApplied() {
                    if (isAttached()) {
                        loadAddresses(showLoading);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.hideLoading();
            activity.showToast(activity.getString(R.string.xn_net_unavailable));
        }
    }

    /** Deletes the address of that id on the server, then loads the list again. */
    public final void deleteAddress(final AddressesListRes.Address address) {
        BaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.showLoading(activity.getString(R.string.xn_loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("id", address.id);
        NetworkProxy.postJsonAsync(activity, ApiPaths.url("/app/address/delete"), params,
                new AccountApiCallback<BaseData>(activity, BaseData.class) {
                    @Override
                    public void onDataReceived(String requestTag, BaseData data) {
                        if (isAttached()) {
                            loadAddresses(false);
                        }
                    }

                    @Override
                    public void onKeyApplied() {
                        if (isAttached()) {
                            deleteAddress(address);
                        }
                    }
                });
    }
}
