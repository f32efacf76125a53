/*
 * Drives the third-party account binding screen: it loads the list of linked accounts, unlinks one
 * account by its type code, and requests a token for a type, reporting results back through
 * ThirdPartyBindView. Every access goes through currentActivity, which casts the view's host
 * context to TripartiteListActivity, so the view must be hosted by that activity. Each request
 * shows a loading indicator first, and each success path hides it before calling the view.
 * tripartiteList is shared state: loadTripartiteList replaces it, a successful unbind removes
 * entries from it, and the four bound checks read it, so they report false until a list has
 * loaded.
 */
package account.thirdparty;

import util.LoginGuard;
import util.SignUtils;

import android.app.Activity;
import android.util.Log;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.ApplyTokenReq;
import com.transsion.xuanniao.account.model.data.ApplyTokenRes;
import com.transsion.xuanniao.account.model.data.TripartiteListRes;

import account.api.AccountApi;
import account.api.LoginApi;
import account.network.AccountApiCallback;
import account.network.CancelClickListener;
import account.network.NetworkProxy;
import app.analytics.PalmIdTracker;

import base.BaseActivity;
import api.ApiPaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ThirdPartyPresenter extends BasePresenter<ThirdPartyBindView> {

    public boolean hasBound;
    /**
     * Set to true after a successful unbind and not reset anywhere in this class, so it records
     * that at least one account was unlinked while this presenter lived.
     */
    public boolean unbound = false;
    /**
     * Null until loadTripartiteList succeeds; replaced wholesale on each load and edited in place
     * when an unbind succeeds.
     */
    public ArrayList<TripartiteListRes.Tripartite> tripartiteList;
    public final AccountApi dataSource;
    public final LoginApi apiClient;
    public String pendingToken;

    public ThirdPartyPresenter() {
        dataSource = new AccountApi();
        apiClient = new LoginApi();
    }

    /**
     * 解绑三方账号
     *
     * @param thirdType 要解绑的账号类型
     */
    public void unbindThirdParty(final int thirdType) {
        currentActivity().showLoading(currentActivity().getString(R.string.xn_loading));
        BaseActivity host = currentActivity();
        final TripartiteListActivity activity = currentActivity();
        // The callback is tagged with the type as a string (type 7 gives "7"); the success handler
        // compares that tag with each entry's type to decide what to remove.
        AccountApiCallback<BaseData> callback = new AccountApiCallback<BaseData>(activity, BaseData.class, String.valueOf(thirdType)) {
            @Override
            public void onDataReceived(String tag, BaseData dt) {
                if (isViewAttached()) {
                    // 埋点跟踪  解绑成功
                    String platformName = "GG";
                    // Type 1 maps to FB, 7 to LE, 8 to VK, and every other value, including 2, to
                    // the default GG; the failure path below repeats the same mapping.
                    if (thirdType == 1) {
                        platformName = "FB";
                    } else if (thirdType == 7) {
                        platformName = "LE";
                    } else if (thirdType == 8) {
                        platformName = "VK";
                    }
                    // First argument 1 marks a successful result with no code; the failure path
                    // passes 0 plus the server's code.
                    PalmIdTracker.getInstance(currentActivity()).trackBindingResult(1, platformName, "");
                    currentActivity().hideLoading();
                    unbound = true;
                    // 遍历列表，移除相同元素
                    if (tripartiteList != null) {
                        // An iterator is used because removing inside a for-each loop would throw;
                        // every entry whose type equals the tag is dropped, so duplicates of that
                        // type all go.
                        Iterator<TripartiteListRes.Tripartite> iterator = tripartiteList.iterator();
                        while (iterator.hasNext()) {
                            TripartiteListRes.Tripartite thirdParty = iterator.next();
                            if (String.valueOf(thirdParty.thirdType).equals(tag)) {
                                iterator.remove();
                            }
                        }
                    }
                    ((ThirdPartyBindView) view).onUnbindSuccess();
                }
            }

            @Override
            public void showError(BaseData dt, String msg) {
                // Skips the base error handling and the tracking when the view is no longer
                // attached, since both go through currentActivity, which reads the view.
                if (!isViewAttached()) return;
                super.showError(dt, msg);
                // 埋点跟踪  解绑失败
                String platformName = "GG";
                if (thirdType == 1) {
                    platformName = "FB";
                } else if (thirdType == 7) {
                    platformName = "LE";
                } else if (thirdType == 8) {
                    platformName = "VK";
                }
                PalmIdTracker.getInstance(currentActivity()).trackBindingResult(0, platformName, String.valueOf(dt.code));
            }

            @Override
            public void onKeyApplied() {
                if (!isViewAttached()) {
                    return;
                }
                // Reissues the whole unbind for the same type, with a fresh loading indicator and
                // a new callback.
                unbindThirdParty(thirdType);
            }
        };
        HashMap map = new HashMap();
        map.put("thirdType", thirdType);
        LoginGuard guard = LoginGuard.Holder.INSTANCE;
        // Without a login no request is sent: the loading shown above is hidden and a login prompt
        // is raised instead.
        if (LoginGuard.isLoggedIn(host)) {
            NetworkProxy.postJsonAsync(host, ApiPaths.url("/app/account/third-unbind"), map, callback);
        } else {
            if (host instanceof BaseActivity) {
                host.hideLoading();
            }
            if (host instanceof Activity) {
                guard.showLoginPrompt(host);
            }
        }
    }

    /**
     * 加载三方账号列表
     */
    public void loadTripartiteList() {
        currentActivity().showLoading(currentActivity().getString(R.string.xn_loading));
        BaseActivity host = currentActivity();
        final TripartiteListActivity activity = currentActivity();
        AccountApiCallback<TripartiteListRes> callback = new AccountApiCallback<TripartiteListRes>(activity, TripartiteListRes.class) {
            @Override
            public void onDataReceived(String tag, TripartiteListRes dt) {
                if (isViewAttached()) {
                    currentActivity().hideLoading();
                    // Replaces the list reference with the server's list; the view is then
                    // refreshed through onUnbindSuccess, the same callback the unbind path uses.
                    tripartiteList = dt.tripartite;
                    ((ThirdPartyBindView) view).onUnbindSuccess();
                }
            }

            @Override
            public void onKeyApplied() {
                if (!isViewAttached()) {
                    return;
                }
                // Restarts the list load from the top, loading indicator included.
                loadTripartiteList();
            }
        };
        LoginGuard guard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(host)) {
            NetworkProxy.getAsync(host, ApiPaths.url("/app/account/third-list"), null, callback);
        } else {
            if (host instanceof BaseActivity) {
                host.hideLoading();
            }
            if (host instanceof Activity) {
                guard.showLoginPrompt(host);
            }
        }
    }

    public void requestThirdToken(int type) {
        if (!isViewAttached()) return;
        TripartiteListActivity holder = currentActivity();
        // Shows the verify-account loading text rather than the generic text used by the list and
        // unbind calls.
        currentActivity().showLoading(holder.getString(R.string.xn_loading_verify_account));

        // The token request carries the package name, its signature from SignUtils, a device
        // identifier and the current time in milliseconds.
        ApplyTokenReq req = new ApplyTokenReq();
        req.setPkgName(holder.getPackageName());
        req.setSign(SignUtils.getSign(holder));
        req.setDeviceId(CancelClickListener.notifyCharacteristics(holder));
        req.setApplyTime(System.currentTimeMillis());
        try {
            LoginApi.applyThirdPartyToken(holder, req, new AccountApiCallback<ApplyTokenRes>(holder, ApplyTokenRes.class) {
                @Override
                public void showError(BaseData dt, String msg) {
                    if (!isViewAttached()) return;
                    super.showError(dt, msg);
                }

                @Override
                public void onDataReceived(String path, ApplyTokenRes dt) {
                    if (isViewAttached()) {
                        currentActivity().hideLoading();
                        // A null body is treated as a network failure and shown as a toast instead
                        // of being passed to the view.
                        if (dt != null) {
                            ((ThirdPartyBindView) view).onTokenReceived(type, dt.getToken());
                        } else {
                            currentActivity().showToast(holder.getString(R.string.xn_net_unavailable));
                        }
                    }
                }

                @Override
                public void onKeyApplied() {
                    if (!isViewAttached()) return;
                    requestThirdToken(type);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while issuing the call land here; they are logged, and if the
            // view is still attached the loading is hidden and a network-unavailable toast is
            // shown.
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
            if (!isViewAttached()) {
                return;
            }
            currentActivity().hideLoading();
            currentActivity().showToast(currentActivity().getString(R.string.xn_net_unavailable));
        }
    }

    /**
     * Linear scan of the loaded list for type code 1; returns false when the list is null or has
     * no such entry. The three checks below work the same way for codes 7, 2 and 8.
     */
    public boolean isFacebookBound() {
        if (tripartiteList != null) {
            for (int i = 0; i < tripartiteList.size(); i++) {
                if (1 == tripartiteList.get(i).thirdType) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLeBound() {
        if (tripartiteList != null) {
            for (int i = 0; i < tripartiteList.size(); i++) {
                if (7 == tripartiteList.get(i).thirdType) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isGoogleBound() {
        if (tripartiteList != null) {
            for (int i = 0; i < tripartiteList.size(); i++) {
                if (2 == tripartiteList.get(i).thirdType) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isVkBound() {
        if (tripartiteList != null) {
            for (int i = 0; i < tripartiteList.size(); i++) {
                if (8 == tripartiteList.get(i).thirdType) {
                    return true;
                }
            }
        }
        return false;
    }

    public TripartiteListActivity currentActivity() {
        // Casts the host context without a check, so a host of any other class throws
        // ClassCastException here, and every method in this presenter reaches the activity this
        // way.
        return (TripartiteListActivity) ((ThirdPartyBindView) this.view).getHostContext();
    }

}
