/*
 * Builds and sends account requests for binding a phone or email, updating and reading the
 * profile, and getting an avatar upload URL. Most methods follow one pattern: make a fresh
 * CryptInfo, attach it to the callback, wrap the payload with CommReq.generateReq, then post it
 * through NetworkProxy.postJsonAsync when LoginGuard.isLoggedIn returns true. Otherwise nothing is
 * sent: the loading indicator is hidden and the login prompt is shown, and the callback is not
 * handed to anything on that path.
 */
package account.api;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;

import android.app.Activity;

import com.transsion.xuanniao.account.model.data.BindReq;
import com.transsion.xuanniao.account.model.data.CommReq;

import account.AccountManager;
import crypto.CryptInfo;

import java.util.HashMap;

import api.ApiPaths;

import base.BaseActivity;

import util.LoginGuard;

public final class AccountApi {
    public static void bindPhone(BaseActivity baseActivity, BindReq bindReq, AccountApiCallback accountApiCallback) throws Exception {
        // A new CryptInfo is made for each call. It is stored on the callback before the request
        // is built, so the callback holds the same key object the request was generated with.
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        accountApiCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(baseActivity, newCryptInfo, bindReq);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        // The request is built before the login check, so any exception from CommReq.generateReq
        // reaches the caller even when the user is logged out.
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.postJsonAsync(baseActivity, ApiPaths.resolve("/sdk/account/bind-phone-email-crypt"), request, accountApiCallback);
            return;
        }
        if (baseActivity instanceof BaseActivity) {
            baseActivity.hideLoading();
        }
        if (baseActivity instanceof Activity) {
            loginGuard.showLoginPrompt(baseActivity);
        }
    }

    public static void updateProfile(BaseActivity baseActivity, Object profile, AccountApiCallback accountApiCallback) throws Exception {
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        accountApiCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(baseActivity, newCryptInfo, profile);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.postJsonAsync(baseActivity, ApiPaths.resolve("/sdk/account/update-profile-crypt"), request, accountApiCallback);
            return;
        }
        if (baseActivity instanceof BaseActivity) {
            baseActivity.hideLoading();
        }
        if (baseActivity instanceof Activity) {
            loginGuard.showLoginPrompt(baseActivity);
        }
    }

    /**
     * Unlike the other methods, the payload here is a plain map sent as it is, with no CryptInfo,
     * no CommReq wrapping and no checked exception.
     */
    public static void generateAvatarUrl(BaseActivity baseActivity, String extension, Long byteCount, AccountApiCallback accountApiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("extension", extension);
        // byteCount is a boxed Long, and HashMap accepts null, so a null count is put into the map
        // unchanged.
        hashMap.put("byteCount", byteCount);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.postJsonAsync(baseActivity, ApiPaths.resolve("/sdk/account/generate-avatar-url"), hashMap, accountApiCallback);
            return;
        }
        if (baseActivity instanceof BaseActivity) {
            baseActivity.hideLoading();
        }
        if (baseActivity instanceof Activity) {
            loginGuard.showLoginPrompt(baseActivity);
        }
    }

    public static void getProfile(BaseActivity baseActivity, AccountApiCallback accountApiCallback) throws Exception {
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        accountApiCallback.keyInfo = newCryptInfo;
        // The payload is the two-entry map {sign: "sign", enableBase64Img: "1"} built by
        // PairMapFactory.
        Object request = CommReq.generateReq(baseActivity, newCryptInfo, PairMapFactory.pairsToMap("sign", "sign", "enableBase64Img", "1"));
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.postJsonAsync(baseActivity, ApiPaths.resolve("/sdk/account/get-profile-crypt"), request, accountApiCallback);
            return;
        }
        if (baseActivity instanceof BaseActivity) {
            baseActivity.hideLoading();
        }
        if (baseActivity instanceof Activity) {
            loginGuard.showLoginPrompt(baseActivity);
        }
    }
}
