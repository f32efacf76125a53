/*
 * Saves an emergency contact from the form and resolves a calling code from loaded country data.
 * saveContact sends an add request when emergency has no id and an update request otherwise. It
 * posts JSON only if the host is logged in; otherwise it closes the loading dialog and shows a
 * login prompt. The country code is cached once it resolves.
 */
package emergencycontact;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import account.network.NetworkProxy;

import base.BaseActivity;

import com.google.firebase.crashlytics.internal.common.s0_2;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AddContactReq;
import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.model.data.EmergencyListRes;
import com.transsion.xuanniao.account.model.data.UpdateContactReq;

import api.ApiPaths;

import util.LoginGuard;

public final class EmergencyContactPresenter extends BasePresenter<EmergencyContactView> {

    public final s0_2 loader = new s0_2();
    public String countryCode;
    public String phoneCode;

    /**
     * A null emergency or an empty id selects the add request in saveContact; a non-empty id
     * selects update.
     */
    public EmergencyListRes.Emergency emergency;
    public CountryData countryData;

    /**
     * 保存联系人
     */
    public void saveContact() {
        String id = emergency != null ? emergency.id : "";
        LoginGuard guard = LoginGuard.Holder.INSTANCE;
        BaseActivity host;
        if (TextUtils.isEmpty(id)) {
            getActivity().showLoading(getActivity().getString(R.string.xn_loading));
            AddContactReq req = new AddContactReq();
            req.userName = view.getUserName();
            req.email = view.getEmail();

            // The phone is sent only when the raw input is non-empty, and even then the value
            // comes from getPhoneNumber, not from the input.
            if (!TextUtils.isEmpty(view.getPhoneInput())) {
                req.phone = view.getPhoneNumber();
            }
            host = getActivity();
            AddContactCallback callback = new AddContactCallback(this, getActivity());
            // Loading is already showing, so for a logged-out host the method skips the return and
            // reaches the dismiss and login prompt below.
            if (LoginGuard.isLoggedIn(host)) {
                NetworkProxy.postJsonAsync(host, ApiPaths.url("/app/contact/new"), req, callback);
                return;
            }
        } else {
            getActivity().showLoading(getActivity().getString(R.string.xn_loading));

            UpdateContactReq req = new UpdateContactReq();
            req.userName = view.getUserName();
            req.email = view.getEmail();

            if (!TextUtils.isEmpty(view.getPhoneInput())) {
                req.phone = view.getPhoneNumber();
            }
            // The update carries the same id that selected this branch.
            req.id = emergency != null ? emergency.id : "";
            host = getActivity();
            UpdateContactCallback callback = new UpdateContactCallback(this, getActivity());
            if (LoginGuard.isLoggedIn(host)) {
                NetworkProxy.postJsonAsync(host, ApiPaths.url("/app/contact/update"), req, callback);
                return;
            }
        }
        // 请求未能发出：关闭加载框并交由 guard 处理
        if (host instanceof BaseActivity) {
            host.dismissLoading();
        }
        if (host instanceof Activity) {
            guard.showLoginPrompt(host);
        }
    }

    public BindingEmergencyContactActivity getActivity() {
        return (BindingEmergencyContactActivity) view.getHostContext();
    }

    public String getCallingCode() {
        // For example, code "44" returns "+44", and no code returns "".
        if (TextUtils.isEmpty(getCountryCode())) {
            return "";
        }
        return com.caltenex.c0.CommonHelpers.builder("+").append(getCountryCode()).toString();
    }

    public String getCountryCode() {
        if (TextUtils.isEmpty(countryCode)) {
            // Without a loaded country list this returns "" and caches nothing, so a later call
            // can resolve once data arrives. A resolved code is kept for every later call.
            if (countryData == null || countryData.countries == null) {
                return "";
            }
            Context context = view.getHostContext();
            countryCode = CountryData.getCountryCode(context, countryData.countries);
        }
        return countryCode;
    }
}
