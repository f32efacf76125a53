package app.account.presenter;

import android.content.Context;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.EditAddressActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AddAddressReq;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

import account.api.AddressApi;
import account.network.AccountApiCallback;

/**
 * EditAddressActivity's presenter: a new address is created, one opened for editing is updated
 * under its id; either way the screen closes with RESULT_OK once the server has it.
 */
public final class EditAddressPresenter extends BasePresenter<EditAddressActivity> {
    /** The address opened for editing, or null for a new one. */
    public AddressesListRes.Address address;

    public final void save(AddAddressReq req) {
        EditAddressActivity activity = view;
        if (activity == null) {
            return;
        }
        activity.showLoading(activity.getString(R.string.xn_loading));
        try {
            if (address == null) {
                AddressApi.createAddress(activity, req, new AddressCallback(activity, req));
            } else {
                req.id = address.id;
                AddressApi.updateAddress(activity, req, new AddressUpdateCallback(this, activity, req));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.hideLoading();
            activity.showToast(activity.getString(R.string.xn_net_unavailable));
        }
    }

    /** The server has the address: the screen closes with RESULT_OK. */
    public final void onSaved() {
        if (isAttached()) {
            view.hideLoading();
            view.setResult(android.app.Activity.RESULT_OK);
            view.finish();
        }
    }

    /** The answer to a new address. */
    public final class AddressCallback extends AccountApiCallback<BaseData> {
        public final AddAddressReq req;

        public AddressCallback(Context context, AddAddressReq req) {
            super(context, BaseData.class);
            this.req = req;
        }

        @Override
        public void onDataReceived(String requestTag, BaseData data) {
            onSaved();
        }

        @Override
        public void onKeyApplied() {
            if (isAttached()) {
                save(req);
            }
        }
    }
}
