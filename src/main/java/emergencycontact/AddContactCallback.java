/*
 * Handles the add-contact response and reports each outcome as an add_emergency_result event.
 * Errors first go to the base handler, then send ti_i_result 0 with the error code as text in
 * reason; for example, code 400100 gives "400100". The error event is sent whether or not the view
 * is attached. A success, handled only while attached, sends ti_i_result 1, closes the loading
 * dialog and calls onSuccess.
 */
package emergencycontact;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import account.network.AccountApiCallback;

import app.analytics.PalmIdTracker;

import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

public final class AddContactCallback extends AccountApiCallback<BaseData> {

    public final EmergencyContactPresenter presenter;

    public AddContactCallback(EmergencyContactPresenter presenter, BindingEmergencyContactActivity activity) {
        super(activity, BaseData.class);
        this.presenter = presenter;
    }

    @Override
    public void showError(BaseData errorRsp, String url) {
        super.showError(errorRsp, url);
        PalmIdTracker tracker = PalmIdTracker.getInstance(presenter.getActivity());
        String reason = String.valueOf(errorRsp.code);
        Bundle bundle = new Bundle();
        bundle.putInt("ti_i_result", 0);
        if (!TextUtils.isEmpty(reason)) {
            bundle.putString("reason", reason);
        }
        tracker.sendEvent("add_emergency_result", bundle);
    }

    @Override
    public void onDataReceived(String msgId, BaseData res) {
        if (presenter.isViewAttached()) {
            PalmIdTracker tracker = PalmIdTracker.getInstance(presenter.getActivity());
            Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
            if (!TextUtils.isEmpty("")) {
                bundle.putString("reason", "");
            }
            tracker.sendEvent("add_emergency_result", bundle);
            presenter.getActivity().dismissLoading();
            presenter.view.onSuccess();
        }
    }

    @Override
    public void onKeyApplied() {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Reruns saveContact, which reads the form again and chooses add or update again from
        // emergency's id.
        presenter.saveContact();
    }
}
