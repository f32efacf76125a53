package app.account.presenter;

import android.content.Context;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.AddAddressReq;

import account.network.AccountApiCallback;

/** The answer to a changed address (/app/address/update-crypt). */
public final class AddressUpdateCallback extends AccountApiCallback<BaseData> {
    public final EditAddressPresenter presenter;
    public final AddAddressReq req;

    public AddressUpdateCallback(EditAddressPresenter presenter, Context context, AddAddressReq req) {
        super(context, BaseData.class);
        this.presenter = presenter;
        this.req = req;
    }

    @Override
    public void onDataReceived(String requestTag, BaseData data) {
        presenter.onSaved();
    }

    @Override
    public void onKeyApplied() {
        if (presenter.isAttached()) {
            presenter.save(req);
        }
    }
}
