/*
 * Runs the captcha, send-code and check-code sequence for an account that is either a phone number
 * or an email, chosen by view.getAccountType(). For phones it prefixes the account with a country
 * code resolved from loaded country data. It also attaches a hash of the app's signature, computed
 * the first time it is needed. The ticket from a successful send is kept only in memory and is
 * passed to verifyCode without a check. A captcha error with an end time persists that time under
 * key_captcha_limit_verify and starts a countdown. Callbacks skip all work once the view is
 * detached.
 */
package accountverify;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.text.TextUtils;

import account.api.AccountRequester;
import account.network.AccountApiCallback;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AcquireCodeReq;
import com.transsion.xuanniao.account.model.data.AcquireCodeRes;
import com.transsion.xuanniao.account.model.data.CaptchaRes;
import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.model.data.VerifyCodeReq;
import com.transsion.xuanniao.account.model.data.VerifyCodeRes;
import com.transsion.xuanniao.account.verify.view.VerifyAccountActivity;

import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;

import timer.CountdownTimer;

import util.AppSignatureHash;
import util.BitmapDecoder;

import java.util.ArrayList;

public final class VerifyAccountPresenter extends BasePresenter<VerifyAccountView> {

    /**
     * countryCode caches the first non-empty result of getCountryCode, and countryData is filled
     * by the country callbacks. googleHashCode is filled lazily on the first phone code request
     * and reused afterwards.
     */
    public String countryCode;
    public CountryData countryData;
    public String googleHashCode;
    /** The English name of the country picked on the screen. */
    public String nameEn;

    public final AccountRequester requester = new AccountRequester("VERIFY");

    /**
     * Holds at most one live countdown, because startCountDown cancels the old timer before
     * replacing it.
     */
    public CountdownTimer timer;


    /**
     * 开启冷却倒计时
     *
     * @param endTime 冷却结束时间
     */
    public void startCountDown(long endTime) {
        // For example, an end time 45000 ms ahead yields leftTime 45000. A past end time starts
        // nothing and leaves any running timer as it is.
        long leftTime = endTime - System.currentTimeMillis();
        if (leftTime > 0L) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountdownTimer(new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isViewAttached()) return;
                    view.updateCountdown(millisUntilFinished, true);
                }

                @Override
                public void onFinish() {
                    if (!isViewAttached()) return;
                    view.updateCountdown(0L, false);
                }
            });
            timer.millisInFuture = leftTime;
            timer.start();
        }
    }

    /**
     * 请求图形验证码
     */
    public void requestCaptcha() {
        VerifyAccountActivity activity = getActivity();
        AccountApiCallback<CaptchaRes> callback = new AccountApiCallback<CaptchaRes>(getActivity(), CaptchaRes.class) {
            @Override
            public void showError(BaseData res, String url) {
                if (!isViewAttached()) return;
                getActivity().dismissLoading();
                // For 400407 with errorExtend, the end time is persisted under
                // key_captcha_limit_verify and the countdown starts. Without errorExtend nothing
                // more happens. Other codes go to the base handler. The view refreshes its captcha
                // in every case.
                if (res.code == 400407) {
                    if (res.errorExtend != null) {
                        PrefsEditor prefs = PrefsEditorProvider.get(getActivity());
                        long endTime = res.errorExtend.getEndTime();
                        prefs.edit();
                        prefs.editor.putLong("key_captcha_limit_verify", endTime);
                        prefs.apply();
                        startCountDown(res.errorExtend.getEndTime());
                    }
                } else {
                    super.showError(res, url);
                }

                view.refreshCaptcha();
            }

            @Override
            public void onDataReceived(String msgId, CaptchaRes res) {
                if (!isViewAttached()) return;
                getActivity().dismissLoading();

                // requestVerifyCode sends this ticket alongside the typed answer, so a captcha
                // must load first or the ticket goes out null.
                captchaTicket = res.getCaptchaTicket();
                Bitmap bitmap = BitmapDecoder.decodeBase64(res.getCaptchaBase64());
                view.showCaptcha(bitmap);
            }

            // onKeyApplied reruns the whole method with a fresh callback, as the other two request
            // methods also do.
            @Override
            public void onKeyApplied() {
                if (!isViewAttached()) return;
                requestCaptcha();
            }
        };

        requester.getCaptcha(activity, callback);
    }

    public VerifyAccountActivity getActivity() {
        return (VerifyAccountActivity) view.getHostContext();
    }

    public String captchaTicket;
    public String ticket;

    /**
     * 获取验证码
     */
    public void requestVerifyCode() {
        getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        AcquireCodeReq req = new AcquireCodeReq();
        req.setCaptchaCode(view.getCaptchaCode());
        req.setCaptchaTicket(captchaTicket);
        // 账号类型 3 为手机号
        if (view.getAccountType() == 3) {
            // The phone is the country code, a hyphen and the typed number; for example, country
            // code 91 and account 12345 give "91-12345".
            req.setPhone(getCountryCode() + "-" + view.getAccount());
            // The hash is computed only while googleHashCode is empty. A lookup error is printed
            // and leaves the list empty, so the field stays empty and the next request tries
            // again.
            if (TextUtils.isEmpty(googleHashCode)) {
                Context applicationContext = getActivity().getApplicationContext();
                ArrayList<String> hashes = new ArrayList<>();
                try {
                    String packageName = applicationContext.getPackageName();
                    Signature[] signatures = applicationContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                    for (Signature signature : signatures) {
                        // Each signature's character string is hashed together with the package
                        // name. Null results are skipped, and only the first hash in signature
                        // order is kept.
                        String hash = AppSignatureHash.hash(packageName, signature.toCharsString());
                        if (hash != null) {
                            hashes.add(String.format("%s", hash));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (hashes.size() > 0) {
                    googleHashCode = hashes.get(0);
                }
            }
            req.setGoogleHashCode(googleHashCode);
        } else {
            // Any account type other than 3 is sent as an email.
            req.setEmail(view.getAccount());
        }

        VerifyAccountActivity activity = getActivity();
        AccountApiCallback<AcquireCodeRes> callback = new AccountApiCallback<AcquireCodeRes>(getActivity(), AcquireCodeRes.class) {
            @Override
            public void showError(BaseData res, String url) {
                if (!isViewAttached()) return;
                getActivity().dismissLoading();
                // 400408 and 400409 only notify the view. Other errors also fetch a new captcha;
                // here 400000 is reported as an invalid account.
                if (res.code == 400408) {
                    view.showCaptchaError();
                } else if (res.code == 400409) {
                    view.showTooFrequent();
                } else {
                    if (res.code == 400100) {
                        view.showAccountExists();
                    } else if (res.code == 400000) {
                        view.showAccountInvalid();
                    } else {
                        super.showError(res, url);
                    }
                    requestCaptcha();
                }
            }

            @Override
            public void onDataReceived(String msgId, AcquireCodeRes res) {
                if (!isViewAttached()) return;
                getActivity().dismissLoading();
                view.onCodeSent();
                // The ticket is kept only in this field, not in preferences, so verifyCode depends
                // on this presenter instance having received it.
                ticket = res.getTicket();
            }

            @Override
            public void onKeyApplied() {
                if (!isViewAttached()) return;
                requestVerifyCode();
            }
        };

        requester.acquireCode(activity, req, callback);
    }

    /**
     * While the cache is empty, this asks CountryData.getCountryCode, passing null countries if no
     * country data has loaded yet. An empty result is not cached, so the next call tries again.
     */
    public String getCountryCode() {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = CountryData.getCountryCode(view.getHostContext(), countryData != null ? countryData.countries : null);
        }
        return countryCode;
    }

    /**
     * An empty or null code is returned unchanged; otherwise it gets a "+" prefix, so "91" becomes
     * "+91".
     */
    public String getCallingCode() {
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }
        return com.caltenex.c0.CommonHelpers.builder("+").append(countryCode).toString();
    }

    /**
     * 校验验证码
     */
    public void verifyCode() {
        getActivity().showLoading(getActivity().getString(R.string.xn_loading_verify_account));

        VerifyCodeReq req = new VerifyCodeReq();
        // Builds the phone or email the same way requestVerifyCode did, including the country-code
        // prefix for type 3.
        if (view.getAccountType() == 3) {
            req.setPhone(getCountryCode() + "-" + view.getAccount());
        } else {
            req.setEmail(view.getAccount());
        }
        // Unlike the email reset flow, there is no empty-ticket check and no preference fallback;
        // the field is sent as is.
        req.setTicket(ticket);
        req.setVerificationCode(view.getVerificationCode());

        // Exceptions thrown while issuing the request close the loading dialog and show a
        // network-unavailable toast. In showError, 400100 shows the invalid-code message and other
        // codes go to the base handler.
        try {
            requester.verifyCode(getActivity(), req, new AccountApiCallback<VerifyCodeRes>(getActivity(), VerifyCodeRes.class) {
                @Override
                public void showError(BaseData res, String url) {
                    if (!isViewAttached()) return;
                    getActivity().dismissLoading();
                    if (res.code == 400100) {
                        view.showVerifyCodeInvalid();
                    } else {
                        super.showError(res, url);
                    }
                }

                @Override
                public void onDataReceived(String msgId, VerifyCodeRes res) {
                    if (!isViewAttached()) return;
                    getActivity().dismissLoading();
                    view.onVerifySuccess();
                }

                @Override
                public void onKeyApplied() {
                    if (!isViewAttached()) return;
                    verifyCode();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().dismissLoading();
            getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
        }
    }
}
