/*
 * Sends address-book requests to create, list and update addresses. Each method makes a fresh
 * CryptInfo, stores it on the callback, wraps the payload with CommReq.generateReq, and posts it
 * through NetworkProxy.postJsonAsync only when LoginGuard.isLoggedIn returns true. Otherwise it
 * hides the loading indicator and shows the login prompt without sending anything. Creating and
 * updating take the same edit screen and the same AddAddressReq type, and differ only in endpoint
 * and callback type.
 */
package account.api;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;

import android.app.Activity;

import app.account.presenter.AddressUpdateCallback;
import app.account.presenter.EditAddressPresenter;

import com.transsion.xuanniao.account.center.view.EditAddressActivity;
import com.transsion.xuanniao.account.model.data.AddAddressReq;
import com.transsion.xuanniao.account.model.data.CommReq;

import account.AccountManager;
import crypto.CryptInfo;

import java.util.HashMap;

import api.ApiPaths;

import base.BaseActivity;

import util.LoginGuard;

public final class AddressApi {
    /**
     * Posts a new address. The callback receives the CryptInfo used to build this request, and any
     * exception from CommReq.generateReq propagates before the login check.
     */
    public static void createAddress(EditAddressActivity editAddressActivity, AddAddressReq addAddressReq, EditAddressPresenter.AddressCallback addressCallback) throws Exception {
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        addressCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(editAddressActivity, newCryptInfo, addAddressReq);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        // When this check fails the callback never receives a result, so the screen relies on
        // hideLoading below to leave its busy state.
        if (LoginGuard.isLoggedIn(editAddressActivity)) {
            NetworkProxy.postJsonAsync(editAddressActivity, ApiPaths.resolve("/app/address/new-crypt"), request, addressCallback);
            return;
        }
        if (editAddressActivity instanceof BaseActivity) {
            editAddressActivity.hideLoading();
        }
        if (editAddressActivity instanceof Activity) {
            loginGuard.showLoginPrompt(editAddressActivity);
        }
    }

    public static void listAddresses(BaseActivity baseActivity, AccountApiCallback accountApiCallback) throws Exception {
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        accountApiCallback.keyInfo = newCryptInfo;
        // Listing needs no user data, so the payload before wrapping is just the single entry
        // sign: "sign".
        HashMap hashMap = new HashMap();
        hashMap.put("sign", "sign");
        Object request = CommReq.generateReq(baseActivity, newCryptInfo, hashMap);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(baseActivity)) {
            NetworkProxy.postJsonAsync(baseActivity, ApiPaths.resolve("/app/address/list-crypt"), request, accountApiCallback);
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
     * Same flow as createAddress, but with the update endpoint and an AddressUpdateCallback. No
     * separate identifier is passed, only addAddressReq.
     */
    public static void updateAddress(EditAddressActivity editAddressActivity, AddAddressReq addAddressReq, AddressUpdateCallback addressUpdateCallback) throws Exception {
        CryptInfo newCryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
        addressUpdateCallback.keyInfo = newCryptInfo;
        Object request = CommReq.generateReq(editAddressActivity, newCryptInfo, addAddressReq);
        LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
        if (LoginGuard.isLoggedIn(editAddressActivity)) {
            NetworkProxy.postJsonAsync(editAddressActivity, ApiPaths.resolve("/app/address/update-crypt"), request, addressUpdateCallback);
            return;
        }
        if (editAddressActivity instanceof BaseActivity) {
            editAddressActivity.hideLoading();
        }
        if (editAddressActivity instanceof Activity) {
            loginGuard.showLoginPrompt(editAddressActivity);
        }
    }
}
