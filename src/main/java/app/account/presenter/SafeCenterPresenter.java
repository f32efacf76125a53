/*
 * Backs the security center screen. It holds the account and one emergency contact and loads the
 * contact list from "/app/contact/list" through NetworkProxy. A load shows a loading dialog, keeps
 * the first contact returned and passes it to the view. On error the view still receives whatever
 * contact was kept earlier. The request is sent only when LoginGuard reports the user as logged
 * in; otherwise the loading dialog is hidden and a login prompt appears.
 */
package app.account.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.crashlytics.internal.common.s0_2;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.SafeCenterActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.EmergencyListRes;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import util.LoginGuard;
import base.BaseActivity;

public final class SafeCenterPresenter extends BasePresenter<SafeCenterView> {
    /**
     * Null until a non-empty list arrives; later empty or null lists leave the previous value in
     * place.
     */
    public EmergencyListRes.Emergency emergencyContact;
    public final s0_2 analytics = new s0_2();
    public AccountRes account;

    public SafeCenterActivity getActivity() {
        return (SafeCenterActivity) view.getActivityContext();
    }

    /** 账号名；没有账号信息时返回空串。 */
    public String getUsername() {
        return account != null ? account.username : "";
    }

    public void loadContacts() {
        LoginGuard networkChecker = LoginGuard.Holder.INSTANCE;
        // Returns before any loading dialog appears when LoginGuard reports no login.
        if (!LoginGuard.isLoggedIn(getActivity())) return;
        getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        BaseActivity baseActivity = getActivity();
        AccountApiCallback<EmergencyListRes> callback = new AccountApiCallback<EmergencyListRes>(getActivity(), EmergencyListRes.class) {
            @Override
            public final void onKeyApplied() {
                // The whole load runs again, including a new loading dialog and a new callback.
                if (!isViewAttached()) return;
                loadContacts();
            }

            @Override
            public final void onDataReceived(String requestTag, EmergencyListRes result) {
                EmergencyListRes data = result;
                if (!isViewAttached()) {
                    return;
                }
                getActivity().hideLoading();
                // For example, a list of three contacts keeps only the first one, while an empty
                // or null list keeps the earlier value, which may still be null.
                if (data.contacts != null && data.contacts.size() > 0) {
                    emergencyContact = data.contacts.get(0);
                }
                SafeCenterPresenter.this.view.showEmergencyContact(emergencyContact);
            }

            @Override
            public final void showError(BaseData base, String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                super.showError(base, errorMsg);
                // Runs after the base error display and passes the previously kept contact,
                // possibly null, so the view always gets a result.
                SafeCenterPresenter.this.view.showEmergencyContact(emergencyContact);
            }
        };
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.getAsync(baseActivity, ApiPaths.url("/app/contact/list"), null, callback);
        } else {
            // 无法请求时收起加载框并提示
            if (baseActivity instanceof BaseActivity) {
                baseActivity.hideLoading();
            }
            if (baseActivity instanceof Activity) {
                networkChecker.showLoginPrompt(baseActivity);
            }
        }
    }

    /**
     * False when account is null or when both email and phone are null or empty; one non-empty
     * value is enough for true.
     */
    public boolean hasContactInfo() {
        return account != null && (!TextUtils.isEmpty(account.email) || !TextUtils.isEmpty(account.phone));
    }

}
