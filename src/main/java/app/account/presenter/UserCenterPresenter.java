/*
 * Presenter for the user center screen. It loads and edits the account profile, logs out, builds
 * the menu and finishes avatar uploads. loadAccount and updateUserInfo send requests through
 * AccountApi, save the resulting account through AccountManager and show it again; updateUserInfo
 * also starts AccountSyncHelper.sync. Each request callback runs its own method again on the
 * key-applied hook and drops results once the view is detached. An avatar change goes in three
 * steps: an avatar response sets avatarUrl, the file is uploaded with a PUT, and UploadCallback
 * then calls updateUserInfo with an "avatarUrl" entry under the tag "avatar".
 */
package app.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.google.android.gms.common.internal.m0_2;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.OptionItem;

import account.api.AccountApi;
import account.api.LoginApi;
import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import util.LoginGuard;
import account.AccountManager;
import sync.AccountSyncHelper;
import base.BaseActivity;
import model.CancelListener;
import widget.FixedOptionHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class UserCenterPresenter extends BasePresenter<UserCenterView> {
    /**
     * Public URL from the last avatar response; UploadCallback sends it to the server, and
     * updateUserInfo copies it into account.
     */
    public String avatarUrl = "";
    public final FixedOptionHelper optionsHelper = new FixedOptionHelper();

    /**
     * Starts null; loadAccount replaces it only when a response is non-null.
     */
    public AccountRes account;
    public CancelListener cancelListener;

    public final LoginApi configRepo = new LoginApi();
    public final AccountApi requestSender = new AccountApi();

    /**
     * Returns one logout option with optionType 1 and a label from string resources.
     */
    public ArrayList<OptionItem> buildMenuOptions() {
        if (optionsHelper != null) {
            Context context = getActivity();
            ArrayList<OptionItem> list = new ArrayList<>();
            OptionItem item = new OptionItem();
            item.optionType = 1;
            item.optionName = context.getString(R.string.xn_logout);
            list.add(item);
            return list;
        }
        return null;
    }

    public UserCenterActivity getActivity() {
        // Throws ClassCastException if the view's context is not a UserCenterActivity.
        return (UserCenterActivity) view.getViewContext();
    }

    public void loadAccount(String requestTag) {
        Context context = getActivity();
        // Online only when the active network has Wi-Fi, cellular, Ethernet or VPN transport; a
        // missing context, ConnectivityManager, network or capabilities object, or an exception,
        // leaves it false.
        boolean isOnline = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                try {
                    Network activeNetwork = cm.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                        if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))) {
                            isOnline = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!isOnline) {
            // Offline leaves silently, with no request, loading dialog or toast.
            return;
        }
        getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        try {
            // requestTag goes into the callback so that showAccount receives the same tag.
            AccountApi.getProfile(getActivity(), new AccountApiCallback<AccountRes>(getActivity(), AccountRes.class, requestTag) {
                @Override
                public final void onKeyApplied() {
                    if (!isViewAttached()) return;
                    loadAccount(requestTag);
                }

                @Override
                public final void onDataReceived(String requestTag, AccountRes result) {
                    AccountRes data = result;
                    // 返回数据非空时替换当前账号，再保存到数据层
                    if (!isViewAttached()) {
                        return;
                    }
                    getActivity().hideLoading();
                    // A null response keeps the current account, which is still saved and shown;
                    // for example, after one good load, a later null response saves that earlier
                    // account again.
                    if (data != null) {
                        account = data;
                    }
                    AccountManager.AccountHolder.instance.saveAccount(getActivity(), account);
                    view.showAccount(account, requestTag);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while getProfile starts the request reach this point; they
            // hide the dialog and show the network-unavailable toast.
            e.printStackTrace();
            getActivity().hideLoading();
            getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
        }
    }

    /**
     * allowLoading false, as UploadCallback passes it, skips the loading dialog, but
     * onDataReceived still calls hideLoading.
     */
    public void updateUserInfo(HashMap<String, String> params, String requestTag, boolean allowLoading) {
        // No bound view means no request and no dialog.
        if (view == null) {
            return;
        }
        if (allowLoading) {
            getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        }
        try {
            AccountApi.updateProfile(getActivity(), params, new AccountApiCallback<BaseData>(getActivity(), BaseData.class, requestTag) {
                @Override
                public final void onKeyApplied() {
                    if (!isViewAttached()) return;
                    // The retry reuses the same params map, so any later change to that map is
                    // sent too.
                    updateUserInfo(params, requestTag, allowLoading);
                }

                @Override
                public final void onDataReceived(String requestTag, BaseData result) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getActivity().hideLoading();
                    // An update that sends "avatarUrl" copies avatarUrl into account.avatarUrl. That
                    // field is an empty string until an avatar response sets it.
                    if (params != null && params.containsKey("avatarUrl")) {
                        account.avatarUrl = avatarUrl;
                    }
                    // Of the sent fields, only avatarUrl is applied to the local account; the
                    // account is saved, synced and shown again after every successful update.
                    AccountManager.AccountHolder.instance.saveAccount(getActivity(), account);
                    UserCenterActivity activity = getActivity();
                    m0_2.b();
                    AccountSyncHelper.sync(activity, null);
                    view.showAccount(account, requestTag);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().hideLoading();
            getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
        }
    }

    /**
     * clearLocalOnly true reports success at once with no request; false shows a dialog and calls
     * "/sdk/login/logout" only when LoginGuard reports a login.
     */
    public void logout(boolean clearLocalOnly) {
        if (clearLocalOnly) {
            view.onLogoutSuccess();
            return;
        }
        getActivity().showLoading(getActivity().getString(R.string.xn_logout_now));
        BaseActivity baseActivity = getActivity();
        AccountApiCallback<BaseData> callback = new AccountApiCallback<BaseData>(getActivity(), BaseData.class) {
                @Override
                public final void onKeyApplied() {
                    if (!isViewAttached()) return;
                    // The retry keeps the same clearLocalOnly value and so shows the logout dialog
                    // again.
                    logout(clearLocalOnly);
                }

                @Override
                public final void onDataReceived(String requestTag, BaseData result) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getActivity().hideLoading();
                    view.onLogoutSuccess();
                }
            };
        LoginGuard networkChecker = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.getAsync(baseActivity, ApiPaths.url("/sdk/login/logout"), null, callback);
        } else {
            // 无法请求时收起加载框并提示
            if (baseActivity instanceof BaseActivity) {
                baseActivity.hideLoading();
            }
            if (baseActivity instanceof Activity) {
                // Shows a login prompt instead of sending the logout request.
                networkChecker.showLoginPrompt(baseActivity);
            }
        }
    }

    /**
     * OkHttp callback for the avatar PUT, called on an OkHttp worker thread, so UI work is posted
     * with runOnUiThread.
     */
    public final class UploadCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            // Logged before the attachment check, so failures are recorded even after the screen
            // has gone.
            Log.e("UploadPortraitPresenter", String.valueOf(e));
            if (!isViewAttached()) {
                return;
            }
            UserCenterPresenter presenter = UserCenterPresenter.this;
            presenter.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked again inside the Runnable because the view may detach before the UI
                    // thread runs it.
                    if (presenter.isViewAttached()) {
                        presenter.getActivity().showToast(presenter.getActivity().getString(R.string.xn_upload_img_failed));
                        presenter.getActivity().hideLoading();
                        presenter.view.clearTempFile();
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Closed first because the body is never read; isSuccessful reads only the status
            // code, which stays available after close.
            response.close();
            if (!isViewAttached()) {
                return;
            }
            view.clearTempFile();
            // For example, status 200 calls updateUserInfo with the map {avatarUrl: avatarUrl},
            // tag "avatar" and no new dialog, while status 403 posts the failure toast and hides
            // the dialog on the UI thread.
            if (response.isSuccessful()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("avatarUrl", avatarUrl);
                updateUserInfo(map, "avatar", false);
            } else {
                UserCenterPresenter presenter = UserCenterPresenter.this;
                presenter.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        presenter.getActivity().showToast(presenter.getActivity().getString(R.string.xn_upload_img_failed));
                        presenter.getActivity().hideLoading();
                    }
                });
            }
        }
    }
}
