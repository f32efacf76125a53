/*
 * Handles the update-contact response. Errors are left to the base handler. A success, handled
 * only while the view is attached, closes loading and calls onSuccess. onKeyApplied reruns
 * saveContact, which reads the form again. Unlike the add callback, it sends no tracking event.
 */
package emergencycontact;

import account.network.AccountApiCallback;

import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

public final class UpdateContactCallback extends AccountApiCallback<BaseData> {

    public final EmergencyContactPresenter presenter;

    public UpdateContactCallback(EmergencyContactPresenter presenter, BindingEmergencyContactActivity activity) {
        super(activity, BaseData.class);
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(String msgId, BaseData res) {
        if (presenter.isViewAttached()) {
            presenter.getActivity().dismissLoading();
            presenter.view.onSuccess();
        }
    }

    @Override
    public void onKeyApplied() {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.saveContact();
    }
}
