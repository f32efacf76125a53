/*
 * Sends password requests: resetting a password, verifying the current one, and setting a new one.
 * Each method makes a fresh CryptInfo, stores it on the callback, wraps the payload with
 * CommReq.generateReq, and posts it through NetworkProxy.postJsonAsync only when
 * LoginGuard.isLoggedIn returns true. Otherwise it hides loading and shows the login prompt
 * without sending. Reset also sets the client id, and verify ties the request to a time-based id.
 */
package account.api;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;

import android.app.Activity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.transsion.xuanniao.account.model.data.CommReq;
import com.transsion.xuanniao.account.model.data.ResetPwdReq;
import com.transsion.xuanniao.account.pwd.view.SetPwdActivity;

import account.AccountManager;
import crypto.CryptInfo;

import java.util.HashMap;

import api.ApiPaths;

import palm.auth.SdkConfig;

import pwd.ChangePwdCallback;
import pwd.ResetPwdCallback;

import base.BaseActivity;

import util.LoginGuard;

public final class PasswordApi {
    public static void resetPassword(SetPwdActivity setPwdActivity, ResetPwdReq resetPwdReq, ResetPwdCallback resetPwdCallback) throws Exception {
        // The client id is overwritten with the SDK module name before the request is wrapped, so
        // the wrapped payload always carries it.
        resetPwdReq.clientId = SdkConfig.Holder.INSTANCE.moduleName;
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        resetPwdCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(setPwdActivity, newCryptInfo, resetPwdReq);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(setPwdActivity)) {
            NetworkProxy.postJsonAsync(setPwdActivity, ApiPaths.resolve("/sdk/password/reset-crypt"), request, resetPwdCallback);
            return;
        }
        if (setPwdActivity instanceof BaseActivity) {
            setPwdActivity.hideLoading();
        }
        if (setPwdActivity instanceof Activity) {
            loginGuard.showLoginPrompt(setPwdActivity);
        }
    }

    public static void verifyPassword(BaseActivity baseActivity, String password, AccountApiCallback accountApiCallback) throws Exception {
        // hashMapOf returns a mutable HashMap, so verifyId can be added to it afterwards.
        HashMap singleEntryMap = MapsKt.hashMapOf(TuplesKt.to("password", password));
        // verifyId is the current time in milliseconds as a decimal string, so 1234567890123
        // becomes "1234567890123". Two calls in the same millisecond get the same id.
        String verifyId = String.valueOf(System.currentTimeMillis());
        singleEntryMap.put("verifyId", verifyId);
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        // The same verifyId goes into both the payload and the CryptInfo, so the key object held
        // by the callback matches this request's id.
        newCryptInfo.verifyId = verifyId;
        accountApiCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(baseActivity, newCryptInfo, singleEntryMap);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.postJsonAsync(baseActivity, ApiPaths.resolve("/sdk/password/verify-crypt"), request, accountApiCallback);
            return;
        }
        if (baseActivity instanceof BaseActivity) {
            baseActivity.hideLoading();
        }
        if (baseActivity instanceof Activity) {
            loginGuard.showLoginPrompt(baseActivity);
        }
    }

    public static void setNewPassword(SetPwdActivity setPwdActivity, String password, ChangePwdCallback changePwdCallback) throws Exception {
        // Unlike verifyPassword, the payload here holds only the password, with no verifyId.
        HashMap singleEntryMap = MapsKt.hashMapOf(TuplesKt.to("password", password));
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        changePwdCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(setPwdActivity, newCryptInfo, singleEntryMap);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(setPwdActivity)) {
            NetworkProxy.postJsonAsync(setPwdActivity, ApiPaths.resolve("/sdk/password/new-crypt"), request, changePwdCallback);
            return;
        }
        if (setPwdActivity instanceof BaseActivity) {
            setPwdActivity.hideLoading();
        }
        if (setPwdActivity instanceof Activity) {
            loginGuard.showLoginPrompt(setPwdActivity);
        }
    }
}
