/*
 * Drives a personal-info screen: it loads the cached profile and address list, and sends edits of
 * username, birthday, gender, full name, signature, avatar, region and nickname to the account
 * server. Each edit opens a loading dialog and builds a parameter map. If the user is logged in it
 * posts the map, otherwise it closes the dialog and shows a login prompt. Each response callback
 * reports a 1 or 0 result event to the tracker, patches the shared account object and asks the
 * view to redraw it. Callbacks check isAttached before touching the view, and onKeyApplied
 * re-issues the same request from scratch.
 */
package app.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import com.google.android.gms.common.internal.m0_2;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.AddressesListRes;
import com.transsion.xuanniao.account.model.data.CommReq;
import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.model.data.EncryptRes;

import util.LoginGuard;
import account.api.AccountApi;
import account.api.AddressApi;
import sync.AccountSyncHelper;
import base.BaseActivity;
import app.analytics.PalmIdTracker;
import api.ApiPaths;
import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import account.AccountManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PersonInfoPresenter extends BasePresenter<PersonInfoView> {
  /**
   * Serves getProfile, updateProfile and generateAvatarUrl; one instance is shared by every call
   * on this presenter.
   */
  public final AccountApi accountApi = new AccountApi();
  /**
   * Used only by loadAddresses to fetch the address list.
   */
  public final AddressApi addressApi = new AddressApi();
  public CountryData countryData;
  /**
   * Together with countryCode, set only after a successful "state" update in updateProfile, from
   * the same params map that was sent.
   */
  public String state;
  public String countryCode;
  /**
   * Read by the avatar path in two places: AvatarUploadCallback sends it as the avatarUrl
   * parameter, and the "avatar" success branch copies it into account. It must already hold the
   * uploaded image's URL when the upload finishes.
   */
  public String avatarUrl = "";

  /**
   * Cached profile, null until loadAccountInfo gets data. loadAccountInfo treats null as first
   * load. The updateProfile success branches write into it without a null check, so the profile
   * must be loaded before those edits are sent.
   */
  public AccountRes account;

  /**
   * Replaced wholesale by the list from each successful loadAddresses response.
   */
  public ArrayList<AddressesListRes.Address> addresses;

  /**
   * The caller sets this before calling modifyUsername. The success callback copies it into
   * account again, so it should not change while a request is in flight.
   */
  public String username;

  /**
   * Read only by the "nickname" success branch of updateProfile, so it must hold the value that
   * was sent.
   */
  public String nickname;

  /**
   * Sends the username as a plain JSON map to the username-change endpoint. Unlike the other
   * profile edits, it does not use the encrypted update-profile-crypt path. On success it sets the
   * remaining-change count to 0.
   */
  public final void modifyUsername() {
    getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    BaseActivity activity = getActivity();
    String newUsername = username;
    AccountApiCallback callback =
        new AccountApiCallback<BaseData>(getActivity(), BaseData.class) {
          @Override public final void onDataReceived(String originData, BaseData data) {
            if (!isAttached()) {
              return;
            }
            PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
            // Success events carry ti_i_result 1. Failure events carry 0 plus the server error
            // code as reason; for example, code 400202 becomes reason "400202".
            Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
            if (!TextUtils.isEmpty("")) {
              bundle.putString("reason", "");
            }
            tracker.sendEvent("modify_id_result", bundle);
            getActivity().dismissLoadingDialog();
            // Mirrors the change into the cached account so the view redraws without another
            // profile fetch.
            account.username = username;
            account.usernameModifyRemainTimes = 0;
            view.showAccountInfo(account);
            view.hideLoading();
          }

          @Override public final void showError(BaseData data, String orignData) {
            if (!isAttached()) {
              return;
            }
            PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
            String reason = String.valueOf(data.code);
            Bundle bundle = new Bundle();
            bundle.putInt("ti_i_result", 0);
            if (!TextUtils.isEmpty(reason)) {
              bundle.putString("reason", reason);
            }
            tracker.sendEvent("modify_id_result", bundle);
            // Code 400001 reopens the username dialog so the user can pick another name. Code
            // 400202 shows the cannot-modify toast. Any other code goes to the base handler, which
            // is also left to close the dialog.
            if (data.code == 400001) {
              getActivity().dismissLoadingDialog();
              view.showUsernameDialog();
            } else if (data.code == 400202) {
              getActivity().dismissLoadingDialog();
              getActivity().showToast(getActivity().getString(R.string.xn_cannot_modify));
            } else {
              super.showError(data, orignData);
            }
          }

          // Re-runs the whole method, which re-reads the username field and builds a new callback
          // and request.
          @Override public final void onKeyApplied() {
            if (!isAttached()) {
              return;
            }
            modifyUsername();
          }
        };
    // Uses newUsername, captured before the callback was built, so the request carries the value
    // current at call time.
    HashMap<String, String> params = new HashMap<>();
    params.put("username", newUsername);
    // When not logged in, no request is sent. The dialog opened at the top is closed and a login
    // prompt is shown. The instanceof checks are false for a null activity, so a null activity
    // skips both steps.
    LoginGuard guard = LoginGuard.Holder.INSTANCE;
    if (guard.isLoggedIn(activity)) {
      NetworkProxy.postJsonAsync(activity,
          ApiPaths.resolve("/sdk/account/username-change"), params, callback);
    } else {
      if (activity instanceof BaseActivity) {
        activity.dismissLoadingDialog();
      }
      if (activity instanceof Activity) {
        guard.showLoginPrompt(activity);
      }
    }
  }

  /**
   * Sends only the birthday field through the encrypted update-profile-crypt endpoint. A new key
   * info is generated per call and stored on the callback before the request body is built.
   */
  public final void modifyBirthday(final String birthday) {
    getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    HashMap<String, Object> params = new HashMap<>();
    params.put("birthday", birthday);
    try {
      BaseActivity activity = getActivity();
      AccountApiCallback callback =
          new AccountApiCallback<EncryptRes>(getActivity(), EncryptRes.class) {
            @Override public final void onDataReceived(String originData, EncryptRes data) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
              if (!TextUtils.isEmpty(null)) {
                bundle.putString("reason", null);
              }
              tracker.sendEvent("modify_birthday_result", bundle);
              getActivity().dismissLoadingDialog();
              // If the profile was never loaded, success only closes the dialog and nothing is
              // redrawn.
              if (account != null) {
                account.birthday = birthday;
                view.showAccountInfo(account);
              }
            }

            @Override public final void showError(BaseData data, String orignData) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              String reason = String.valueOf(data.code);
              Bundle bundle = new Bundle();
              bundle.putInt("ti_i_result", 0);
              if (!TextUtils.isEmpty(reason)) {
                bundle.putString("reason", reason);
              }
              tracker.sendEvent("modify_birthday_result", bundle);
              // Closed before branching, so both the 400012 toast path and the base-handler path
              // start with no dialog.
              getActivity().dismissLoadingDialog();
              // Code 400012 gets a dedicated birthday-error toast; other codes use the base
              // handler.
              if (data.code == 400012) {
                getActivity().showToast(getActivity().getString(R.string.xn_birthday_error));
              } else {
                super.showError(data, orignData);
              }
            }

            // Calls modifyBirthday again with the same value. That generates a new key info and a
            // newly encrypted request rather than resending the old one.
            @Override public final void onKeyApplied() {
              modifyBirthday(birthday);
            }
          };
      // the callback keeps the key the request is encrypted with
      Object req = CommReq.generateReq(activity,
          callback.keyInfo = AccountManager.Holder.INSTANCE.newCryptInfo(), params);
      // The login check runs after encryption, so errors from building the encrypted request reach
      // the catch below even when logged out.
      LoginGuard guard = LoginGuard.Holder.INSTANCE;
      if (guard.isLoggedIn(activity)) {
        NetworkProxy.postJsonAsync(activity,
            ApiPaths.resolve("/sdk/account/update-profile-crypt"), req, callback);
      } else {
        if (activity instanceof BaseActivity) {
          activity.dismissLoadingDialog();
        }
        if (activity instanceof Activity) {
          guard.showLoginPrompt(activity);
        }
      }
    } catch (Exception e) {
      // Any exception raised here leads to the network-unavailable toast. That includes errors
      // from building the callback, creating key info, encrypting, or a synchronous throw from
      // postJsonAsync. isAttached is checked first because the view may already be gone.
      e.printStackTrace();
      if (!isAttached()) {
        return;
      }
      getActivity().dismissLoadingDialog();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  /**
   * Same encrypted flow as modifyBirthday, with an int gender parameter. It has no special error
   * codes: every failure goes to the base handler after the event is sent.
   */
  public final void modifyGender(final int gender) {
    getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    HashMap<String, Object> params = new HashMap<>();
    params.put("gender", gender);
    try {
      BaseActivity activity = getActivity();
      AccountApiCallback callback =
          new AccountApiCallback<EncryptRes>(getActivity(), EncryptRes.class) {
            @Override public final void onDataReceived(String originData, EncryptRes data) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
              if (!TextUtils.isEmpty(null)) {
                bundle.putString("reason", null);
              }
              tracker.sendEvent("modify_sexual_result", bundle);
              getActivity().dismissLoadingDialog();
              if (account != null) {
                // Uses the account's setter rather than a field, unlike the other profile edits
                // here.
                account.setGender(gender);
                view.showAccountInfo(account);
              }
            }

            @Override public final void showError(BaseData data, String orignData) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              String reason = String.valueOf(data.code);
              Bundle bundle = new Bundle();
              bundle.putInt("ti_i_result", 0);
              if (!TextUtils.isEmpty(reason)) {
                bundle.putString("reason", reason);
              }
              tracker.sendEvent("modify_sexual_result", bundle);
              // No local dismissLoadingDialog here; closing the dialog on failure is left to the
              // base handler.
              super.showError(data, orignData);
            }

            @Override public final void onKeyApplied() {
              // Retries with the same gender value, again building fresh key info and a new
              // request.
              modifyGender(gender);
            }
          };
      // the callback keeps the key the request is encrypted with
      Object req = CommReq.generateReq(activity,
          callback.keyInfo = AccountManager.Holder.INSTANCE.newCryptInfo(), params);
      LoginGuard guard = LoginGuard.Holder.INSTANCE;
      if (guard.isLoggedIn(activity)) {
        NetworkProxy.postJsonAsync(activity,
            ApiPaths.resolve("/sdk/account/update-profile-crypt"), req, callback);
      } else {
        if (activity instanceof BaseActivity) {
          activity.dismissLoadingDialog();
        }
        if (activity instanceof Activity) {
          guard.showLoginPrompt(activity);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (!isAttached()) {
        return;
      }
      getActivity().dismissLoadingDialog();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  /**
   * Same encrypted profile-update flow as modifyGender, sending a single fullName field and
   * reporting modify_name_result events.
   */
  public final void modifyFullName(final String fullName) {
    getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    HashMap<String, Object> params = new HashMap<>();
    params.put("fullName", fullName);
    try {
      BaseActivity activity = getActivity();
      AccountApiCallback callback =
          new AccountApiCallback<EncryptRes>(getActivity(), EncryptRes.class) {
            @Override public final void onDataReceived(String originData, EncryptRes data) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
              if (!TextUtils.isEmpty(null)) {
                bundle.putString("reason", null);
              }
              tracker.sendEvent("modify_name_result", bundle);
              getActivity().dismissLoadingDialog();
              // As in the other edits, a null cached account means only the dialog is closed on
              // success.
              if (account != null) {
                account.fullName = fullName;
                view.showAccountInfo(account);
              }
            }

            @Override public final void showError(BaseData data, String orignData) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              String reason = String.valueOf(data.code);
              Bundle bundle = new Bundle();
              bundle.putInt("ti_i_result", 0);
              if (!TextUtils.isEmpty(reason)) {
                bundle.putString("reason", reason);
              }
              tracker.sendEvent("modify_name_result", bundle);
              // Every failure code is handled by the base handler; there is no field-specific
              // toast.
              super.showError(data, orignData);
            }

            @Override public final void onKeyApplied() {
              modifyFullName(fullName);
            }
          };
      // the callback keeps the key the request is encrypted with
      Object req = CommReq.generateReq(activity,
          callback.keyInfo = AccountManager.Holder.INSTANCE.newCryptInfo(), params);
      LoginGuard guard = LoginGuard.Holder.INSTANCE;
      if (guard.isLoggedIn(activity)) {
        NetworkProxy.postJsonAsync(activity,
            ApiPaths.resolve("/sdk/account/update-profile-crypt"), req, callback);
      } else {
        if (activity instanceof BaseActivity) {
          activity.dismissLoadingDialog();
        }
        if (activity instanceof Activity) {
          guard.showLoginPrompt(activity);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (!isAttached()) {
        return;
      }
      getActivity().dismissLoadingDialog();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  /**
   * Same encrypted profile-update flow, sending a single signature field and reporting
   * modify_autograph_result events.
   */
  public final void modifySignature(final String signature) {
    getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    HashMap<String, Object> params = new HashMap<>();
    params.put("signature", signature);
    try {
      BaseActivity activity = getActivity();
      AccountApiCallback callback =
          new AccountApiCallback<EncryptRes>(getActivity(), EncryptRes.class) {
            @Override public final void onDataReceived(String originData, EncryptRes data) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
              if (!TextUtils.isEmpty(null)) {
                bundle.putString("reason", null);
              }
              tracker.sendEvent("modify_autograph_result", bundle);
              getActivity().dismissLoadingDialog();
              if (account != null) {
                // Only the cached account is patched; no other presenter field holds the
                // signature.
                account.signature = signature;
                view.showAccountInfo(account);
              }
            }

            @Override public final void showError(BaseData data, String orignData) {
              if (!isAttached()) {
                return;
              }
              PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
              String reason = String.valueOf(data.code);
              Bundle bundle = new Bundle();
              bundle.putInt("ti_i_result", 0);
              if (!TextUtils.isEmpty(reason)) {
                bundle.putString("reason", reason);
              }
              tracker.sendEvent("modify_autograph_result", bundle);
              super.showError(data, orignData);
            }

            @Override public final void onKeyApplied() {
              // Retries with the captured signature, not any value the user may have typed since.
              modifySignature(signature);
            }
          };
      // the callback keeps the key the request is encrypted with
      Object req = CommReq.generateReq(activity,
          callback.keyInfo = AccountManager.Holder.INSTANCE.newCryptInfo(), params);
      LoginGuard guard = LoginGuard.Holder.INSTANCE;
      if (guard.isLoggedIn(activity)) {
        NetworkProxy.postJsonAsync(activity,
            ApiPaths.resolve("/sdk/account/update-profile-crypt"), req, callback);
      } else {
        if (activity instanceof BaseActivity) {
          activity.dismissLoadingDialog();
        }
        if (activity instanceof Activity) {
          guard.showLoginPrompt(activity);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (!isAttached()) {
        return;
      }
      getActivity().dismissLoadingDialog();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  /**
   * Reloads the address list only when the active network has a Wi-Fi, cellular, VPN or Ethernet
   * transport. Otherwise it returns silently, with no toast and no dialog change.
   */
  public final void loadAddresses() {
    // only reload when a usable network transport is up
    Context context = getActivity();
    boolean netAvailable = false;
    if (context != null) {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        try {
          // Any exception while querying connectivity leaves netAvailable false, so the load is
          // skipped instead of failing.
          Network activeNetwork = connectivityManager.getActiveNetwork();
          if (activeNetwork != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
              netAvailable = true;
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    // With no usable network, the cached addresses and the view are left as they are.
    if (!netAvailable) {
      return;
    }
    try {
      addressApi.listAddresses(getActivity(),
          new AccountApiCallback<AddressesListRes>(getActivity(), AddressesListRes.class) {
            @Override public final void onDataReceived(String originData, AddressesListRes data) {
              if (!isAttached()) {
                return;
              }
              // Closes any loading dialog, although this method never opens one itself.
              getActivity().dismissLoadingDialog();
              // A null response keeps the previous list and skips the redraw.
              if (data != null) {
                addresses = data.addresses;
                view.showAddresses(addresses);
              }
            }

            // Calls loadAddresses again, so the connectivity check is repeated before the retry.
            @Override public final void onKeyApplied() {
              if (!isAttached()) {
                return;
              }
              loadAddresses();
            }
          });
    } catch (Exception e) {
      // Unlike the modify methods, this catch does not check isAttached before using the activity.
      e.printStackTrace();
      getActivity().dismissLoadingDialog();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  /**
   * Posts params through accountApi. updateField goes into the callback and comes back as the tag
   * argument, which selects the branch that patches local state. For example, updateField "state"
   * with params state, countryCode and countryName copies all three into the presenter and the
   * account. A tag other than avatar, state or nickname only closes the dialog on success and goes
   * straight to the base handler on failure.
   */
  public final void updateProfile(final HashMap<String, String> params, final String updateField,
      boolean showLoading) {
    // Bails out before getActivity, which would otherwise dereference the null view.
    if (view == null) {
      return;
    }
    // AvatarUploadCallback passes false here; the direct callers choose.
    if (showLoading) {
      getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    }
    try {
      accountApi.updateProfile(getActivity(), params,
          new AccountApiCallback<EncryptRes>(getActivity(), EncryptRes.class, updateField) {
            @Override public final void onDataReceived(String tag, EncryptRes data) {
              if (!isAttached()) {
                return;
              }
              getActivity().dismissLoadingDialog();
              if ("avatar".equals(tag)) {
                PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
                Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
                if (!TextUtils.isEmpty(null)) {
                  bundle.putString("reason", null);
                }
                tracker.sendEvent("modify_photo_result", bundle);
                // Copies the presenter's avatarUrl field, not params, so the field must match the
                // value that was sent.
                account.avatarUrl = avatarUrl;
                view.saveAvatar(account.avatarUrl);
              } else if ("state".equals(tag)) {
                PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
                Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
                if (!TextUtils.isEmpty(null)) {
                  bundle.putString("reason", null);
                }
                tracker.sendEvent("modify_region_result", bundle);
                // Reads back from the sent params; a missing key stores null in both the presenter
                // and the account.
                state = params.get("state");
                countryCode = params.get("countryCode");
                account.countryName = params.get("countryName");
                account.state = state;
                account.countryCode = countryCode;
                view.showAccountInfo(account);
              } else if ("nickname".equals(tag)) {
                PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
                Bundle bundle = BundleKt.bundleOf(new Pair<>("ti_i_result", 1));
                if (!TextUtils.isEmpty(null)) {
                  bundle.putString("reason", null);
                }
                tracker.sendEvent("modify_nickname_result", bundle);
                // After patching the nickname, it runs an account sync with the activity before
                // redrawing.
                account.nickname = nickname;
                PersonInfoActivity activity = getActivity();
                m0_2.b();
                AccountSyncHelper.sync(activity, null);
                view.showAccountInfo(account);
              }
            }

            // The tag only picks which failure event to send. Every tag, known or not, then
            // reaches the base handler.
            @Override public final void showError(BaseData data, String tag) {
              if (!isAttached()) {
                return;
              }
              if ("avatar".equals(tag)) {
                PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
                String reason = String.valueOf(data.code);
                Bundle bundle = new Bundle();
                bundle.putInt("ti_i_result", 0);
                if (!TextUtils.isEmpty(reason)) {
                  bundle.putString("reason", reason);
                }
                tracker.sendEvent("modify_photo_result", bundle);
              } else if ("state".equals(tag)) {
                PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
                String reason = String.valueOf(data.code);
                Bundle bundle = new Bundle();
                bundle.putInt("ti_i_result", 0);
                if (!TextUtils.isEmpty(reason)) {
                  bundle.putString("reason", reason);
                }
                tracker.sendEvent("modify_region_result", bundle);
              } else if ("nickname".equals(tag)) {
                PalmIdTracker tracker = PalmIdTracker.getInstance(getActivity());
                String reason = String.valueOf(data.code);
                Bundle bundle = new Bundle();
                bundle.putInt("ti_i_result", 0);
                if (!TextUtils.isEmpty(reason)) {
                  bundle.putString("reason", reason);
                }
                tracker.sendEvent("modify_nickname_result", bundle);
              }
              super.showError(data, tag);
            }

            @Override public final void onKeyApplied() {
              if (!isAttached()) {
                return;
              }
              // Retries with the original params, field and loading flag.
              updateProfile(params, updateField, showLoading);
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
      getActivity().dismissLoadingDialog();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  /**
   * Every method reaches the activity through this cast. A null view throws NullPointerException,
   * and a view context that is not a PersonInfoActivity throws ClassCastException.
   */
  public final PersonInfoActivity getActivity() {
    return (PersonInfoActivity) view.getViewContext();
  }

  /**
   * Opens the loading dialog and starts generateAvatarUrl. The follow-up is left to
   * PersonInfoAvatarCallback, which gets this presenter, the activity, authCode and clientId.
   */
  public final void bindAccount(Long clientId, final String authCode) {
    getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    accountApi.generateAvatarUrl(getActivity(), authCode, clientId,
        new PersonInfoAvatarCallback(this, getActivity(), authCode,
            clientId));
  }

  /**
   * First load, with no cached account, shows a loading dialog and always sends the request. Later
   * refreshes send it only when a usable network transport is up, and otherwise return silently.
   * errorTag is handed to the callback.
   */
  public final void loadAccountInfo(String errorTag) {
    if (account == null) {
      // no account loaded yet: show the loading dialog
      getActivity().showLoading(getActivity().getString(R.string.xn_loading));
    } else {
      // only reload when a usable network transport is up
      Context context = getActivity();
      boolean netAvailable = false;
      if (context != null) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
          try {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
              NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
              if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                  || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                  || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                  || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                netAvailable = true;
              }
            }
          } catch (Exception e) {
            // A connectivity query that throws leaves netAvailable false, so the refresh is
            // skipped.
            e.printStackTrace();
          }
        }
      }
      if (!netAvailable) {
        return;
      }
    }
    try {
      accountApi.getProfile(getActivity(), new AccountApiCallback<AccountRes>(getActivity(), AccountRes.class, errorTag) {
        @Override public final void onDataReceived(String originData, AccountRes data) {
          if (!isAttached()) {
            return;
          }
          getActivity().dismissLoadingDialog();
          // A null response keeps the previously cached account. Whatever account is current is
          // then saved and shown.
          if (data != null) {
            account = data;
          }
          AccountManager.Holder.INSTANCE.saveAccount(getActivity(), account);
          view.showAccountInfo(account);
        }

        // Retry goes through loadAccountInfo again, so the first-load and network checks are
        // evaluated afresh.
        @Override
        public final void onKeyApplied() {
          if (!isAttached()) {
            return;
          }
          loadAccountInfo(errorTag);
        }
      });
    } catch (Exception e) {
      // Shows the network-unavailable toast for any exception thrown while starting the request.
      e.printStackTrace();
      getActivity().dismissLoadingDialog();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  /**
   * OkHttp callback for the avatar image upload. On a success status it sends the stored avatarUrl
   * through updateProfile with tag "avatar" and no new dialog. On failure it shows an
   * upload-failed toast and closes the dialog on the UI thread.
   */
  public final class AvatarUploadCallback implements Callback {
    @Override public void onFailure(Call call, IOException e) {
      // Logs under the tag UploadPortraitPresenter, not this class's name.
      Log.e("UploadPortraitPresenter", e + "");
      if (!isAttached()) {
        return;
      }
      // isAttached is checked again inside the runnable because the view can detach before the UI
      // thread runs it.
      getActivity().runOnUiThread(new Runnable() {
        public void run() {
          if (outerPresenter().isAttached()) {
            outerPresenter().getActivity().showToast(getActivity().getString(R.string.xn_upload_img_failed));
            outerPresenter().getActivity().dismissLoadingDialog();
            PersonInfoView view = outerPresenter().view;
            // Only the transport-failure path clears the temporary photo; a non-success status
            // keeps it.
            view.clearTempPhoto();
          }
        }
      });
    }

    @Override public void onResponse(Call call, Response response) throws IOException {
      // The body is never read, so it is closed at once; isSuccessful relies only on the status
      // code kept on the Response.
      response.close();
      if (!isAttached()) {
        return;
      }
      if (response.isSuccessful()) {
        HashMap<String, String> params = new HashMap<>();
        params.put("avatarUrl", avatarUrl);
        // showLoading is false, so no second dialog opens; the success branch of updateProfile
        // closes the existing one.
        updateProfile(params, "avatar", false);
      } else {
        getActivity().runOnUiThread(new Runnable() {
          public void run() {
            if (outerPresenter().isAttached()) {
              outerPresenter().getActivity().showToast(getActivity().getString(R.string.xn_upload_img_failed));
              outerPresenter().getActivity().dismissLoadingDialog();
            }
          }
        });
      }
    }

    /**
     * Gives the anonymous runnables explicit access to the enclosing presenter rather than their
     * own scope.
     */
    private PersonInfoPresenter outerPresenter() {
      return PersonInfoPresenter.this;
    }
  }
}
