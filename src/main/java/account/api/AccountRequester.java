package account.api;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;

import com.transsion.xuanniao.account.model.data.AcquireCodeReq;
import com.transsion.xuanniao.account.model.data.AcquireCodeRes;
import com.transsion.xuanniao.account.model.data.CaptchaRes;
import com.transsion.xuanniao.account.model.data.CommReq;
import com.transsion.xuanniao.account.model.data.VerifyCodeReq;
import com.transsion.xuanniao.account.model.data.VerifyCodeRes;

import java.util.HashMap;

import account.AccountManager;
import api.ApiPaths;
import crypto.CryptInfo;
import base.BaseActivity;
import util.LoginGuard;

/**
 * The picture captcha and verification-code requests of one account flow; the scene (LOGIN,
 * VERIFY, RESET_PASSWORD...) tells the server which flow asks. Without a network the caller's
 * loading is hidden and the guard tells the user.
 */
public final class AccountRequester {
    public final String scene;

    public AccountRequester(String scene) {
        this.scene = scene;
    }

    public void getCaptcha(BaseActivity activity, AccountApiCallback<CaptchaRes> callback) {
        if (!ready(activity)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("scene", scene);
        NetworkProxy.getAsync(activity, ApiPaths.resolve("/sdk/verification/captcha"), params, callback);
    }

    public void acquireCode(BaseActivity activity, AcquireCodeReq req, AccountApiCallback<AcquireCodeRes> callback) {
        if (!ready(activity)) {
            return;
        }
        NetworkProxy.postJsonAsync(activity, ApiPaths.resolve("/sdk/verification/acquire-code?scene=" + scene), req, callback);
    }

    /** Checks the typed code against the ticket of the code request; the request is encrypted. */
    public void verifyCode(BaseActivity activity, VerifyCodeReq req, AccountApiCallback<VerifyCodeRes> callback) throws Exception {
        if (!ready(activity)) {
            return;
        }
        CryptInfo info = AccountManager.Holder.INSTANCE.newCryptInfo();
        callback.keyInfo = info;
        NetworkProxy.postJsonAsync(activity, ApiPaths.resolve("/sdk/verification/verify-code-crypt?scene=" + scene),
                CommReq.generateReq(activity, info, req), callback);
    }

    private static boolean ready(BaseActivity activity) {
        if (LoginGuard.isLoggedIn(activity)) {
            return true;
        }
        activity.hideLoading();
        LoginGuard.Holder.INSTANCE.showLoginPrompt(activity);
        return false;
    }
}
