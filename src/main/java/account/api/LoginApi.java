/*
 * Sends login-related requests: login by verification code, login by password with captcha, and
 * applying for a third-party token. Each one posts through NetworkProxy.postJsonAsync only when
 * LoginGuard.isLoggedIn returns true, and otherwise hides the loading indicator and shows the
 * login prompt. Only the password-with-captcha call encrypts its payload with a fresh CryptInfo;
 * the other two send their request object as given.
 */
package account.api;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;

import android.app.Activity;

import com.transsion.xuanniao.account.login.view.LoginActivity;
import com.transsion.xuanniao.account.model.data.ApplyTokenReq;
import com.transsion.xuanniao.account.model.data.CommReq;
import com.transsion.xuanniao.account.model.data.LoginByCodeReq;
import com.transsion.xuanniao.account.model.data.LoginCaptchaReq;

import palm.auth.SdkConfig;

import account.AccountManager;
import crypto.CryptInfo;

import presenter.LoginController;

import api.ApiPaths;

import base.BaseActivity;

import util.LoginGuard;

public final class LoginApi {
    public static void loginByCode(LoginActivity loginActivity, LoginByCodeReq loginByCodeReq, LoginController.LoginCallback loginCodeCallback) throws Exception {
        // The client id is always set from the SDK module name, overwriting whatever the caller
        // put in the request.
        loginByCodeReq.setClientId(SdkConfig.Holder.INSTANCE.moduleName);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(loginActivity)) {
            NetworkProxy.postJsonAsync(loginActivity, ApiPaths.resolve("/sdk/login/login-by-verificationcode"), loginByCodeReq, loginCodeCallback);
            return;
        }
        if (loginActivity instanceof BaseActivity) {
            loginActivity.hideLoading();
        }
        if (loginActivity instanceof Activity) {
            loginGuard.showLoginPrompt(loginActivity);
        }
    }

    public static void loginByPasswordWithCaptcha(LoginActivity loginActivity, LoginCaptchaReq loginCaptchaReq, LoginController.LoginCallback loginCaptchaCallback) throws Exception {
        loginCaptchaReq.clientId = SdkConfig.Holder.INSTANCE.moduleName;
        // The CryptInfo is stored on the callback before CommReq.generateReq uses it, which ties
        // the callback to this request's key object.
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        loginCaptchaCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(loginActivity, newCryptInfo, loginCaptchaReq);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(loginActivity)) {
            NetworkProxy.postJsonAsync(loginActivity, ApiPaths.resolve("/sdk/login/login-by-password-with-captcha-crypt"), request, loginCaptchaCallback);
            return;
        }
        if (loginActivity instanceof BaseActivity) {
            loginActivity.hideLoading();
        }
        if (loginActivity instanceof Activity) {
            loginGuard.showLoginPrompt(loginActivity);
        }
    }

    public static void applyThirdPartyToken(BaseActivity baseActivity, ApplyTokenReq applyTokenReq, AccountApiCallback accountApiCallback) {
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.postJsonAsync(baseActivity, ApiPaths.resolve("/app/third-accessor/apply"), applyTokenReq, accountApiCallback);
        } else {
            // Unlike the other methods, there are no instanceof checks here; hideLoading and
            // showLoginPrompt are called directly on the BaseActivity.
            baseActivity.hideLoading();
            loginGuard.showLoginPrompt(baseActivity);
        }
    }
}
