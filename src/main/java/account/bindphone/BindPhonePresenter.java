/*
 * Presenter that drives binding a phone number: it fetches a captcha image, requests a
 * verification code with the captcha answer, then submits the phone number and code. Each step
 * builds an AccountApiCallback subclass whose handlers do nothing once the view is detached, hide
 * the loading indicator, and map specific error codes to BindPhoneView methods; onKeyApplied
 * re-runs the same step. State passes between steps through fields. requestCaptcha stores
 * captchaTicket for sendVerificationCode, the app signature hash is computed once, and the country
 * code is derived lazily from the CountryData that CountryDataCallback stores.
 */
package account.bindphone;

import account.api.AccountApi;
import account.api.AccountRequester;
import account.network.AccountApiCallback;

import android.content.Context;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.caltenex.c0.CommonHelpers;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.bind.phone.view.BindingPhoneActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AcquireCodeReq;
import com.transsion.xuanniao.account.model.data.AcquireCodeRes;
import com.transsion.xuanniao.account.model.data.BindReq;
import com.transsion.xuanniao.account.model.data.CaptchaRes;
import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.model.data.EncryptRes;

import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;

import timer.CountdownTimer;

import util.AppSignatureHash;
import util.BitmapDecoder;

import java.util.ArrayList;

public final class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    public String countryCode;
    /**
     * At most one timer is kept. startCountdown cancels the old one before replacing it, so two
     * timers never update the view together.
     */
    public CountdownTimer countdownTimer;
    /**
     * Computed on the first sendVerificationCode that finds it empty, then reused. It stays empty
     * if no signature hash could be made, so the next call tries again.
     */
    public String googleHashCode;
    public String accountToken;
    public String verifyTicket;
    /**
     * Set by a successful captcha fetch and sent with the next verification-code request.
     */
    public String captchaTicket;
    /**
     * Set by CountryDataCallback. getCountryCode reads it only while countryCode is still empty.
     */
    public CountryData selectedCountry;
    public final AccountApi accountRequests = new AccountApi();
    /**
     * All captcha and verification-code requests go through this requester; the bind call itself
     * goes through AccountApi.
     */
    public final AccountRequester requestSender = new AccountRequester("BIND");

    public final void startCountdown(long endTime) {
        // The remaining time is endTime minus now. For example, an endTime 60000 ms ahead starts a
        // 60-second countdown. An endTime already past does nothing and leaves any running timer
        // in place.
        long currentTimeMillis = endTime - System.currentTimeMillis();
        if (currentTimeMillis > 0) {
            CountdownTimer countdownTimer = this.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            CountdownTimer countdownTimer2 = new CountdownTimer(new CountdownTimer.CountdownListener() {
                @Override
                public final void onFinish() {
                    ((BindPhoneView) BindPhonePresenter.this.view).updateCountdown(0L, false);
                }

                @Override
                public final void onTick(long millisLeft) {
                    ((BindPhoneView) BindPhonePresenter.this.view).updateCountdown(millisLeft, true);
                }
            });
            this.countdownTimer = countdownTimer2;
            countdownTimer2.millisInFuture = currentTimeMillis;
            countdownTimer2.start();
        }
    }

    public final void requestCaptcha() {
        AccountApiCallback<CaptchaRes> accountApiCallback = new AccountApiCallback<CaptchaRes>(getBindingActivity(), CaptchaRes.class) {
            @Override
            public final void showError(BaseData baseData, String requestTag) {
                if (!BindPhonePresenter.this.isViewAttached()) {
                    return;
                }
                BindPhonePresenter.this.getBindingActivity().hideLoading();
                // Code 400407 with errorExtend stores the limit's end time and starts the
                // countdown. Without errorExtend, nothing happens for this code beyond hiding
                // loading. Every other code goes to the default handler. In each attached case,
                // the view is then told that the captcha was refreshed.
                if (baseData.code == 400407) {
                    if (baseData.errorExtend != null) {
                        // Remember when the captcha limit ends so the countdown survives a restart
                        PrefsEditor prefsEditor = PrefsEditorProvider.obtain(BindPhonePresenter.this.getBindingActivity());
                        long limitEndTime = baseData.errorExtend.getEndTime();
                        // edit() is called before writing through prefsEditor.editor and commit()
                        // after, so the end time is stored before the countdown starts.
                        prefsEditor.edit();
                        prefsEditor.editor.putLong("key_captcha_limit_bind", limitEndTime);
                        prefsEditor.commit();
                        BindPhonePresenter.this.startCountdown(baseData.errorExtend.getEndTime());
                    }
                } else {
                    super.showError(baseData, requestTag);
                }
                ((BindPhoneView) BindPhonePresenter.this.view).onCaptchaRefreshed();
            }

            @Override
            public final void onDataReceived(String requestTag, CaptchaRes captchaRes) {
                if (!BindPhonePresenter.this.isViewAttached()) {
                    return;
                }
                BindPhonePresenter.this.getBindingActivity().hideLoading();
                // The ticket must be saved here, because sendVerificationCode sends it along with
                // the user's captcha answer.
                BindPhonePresenter.this.captchaTicket = captchaRes.getCaptchaTicket();
                ((BindPhoneView) BindPhonePresenter.this.view).showCaptchaImage(BitmapDecoder.decodeBase64(captchaRes.getCaptchaBase64()));
            }

            @Override
            public final void onKeyApplied() {
                if (!BindPhonePresenter.this.isViewAttached()) {
                    return;
                }
                // Retries after the key is applied by issuing a fresh captcha request with a new
                // callback.
                BindPhonePresenter.this.requestCaptcha();
            }
        };
        AccountRequester requestExecutor = this.requestSender;
        requestExecutor.getCaptcha(getBindingActivity(), accountApiCallback);
    }

    public final void sendVerificationCode() {
        getBindingActivity().showLoading(getBindingActivity().getString(R.string.xn_loading));
        AcquireCodeReq acquireCodeReq = new AcquireCodeReq();
        acquireCodeReq.setCaptchaCode(((BindPhoneView) this.view).getCaptchaCode());
        acquireCodeReq.setCaptchaTicket(this.captchaTicket);
        acquireCodeReq.setPhone(((BindPhoneView) this.view).getPhoneNumber());
        // The signature hash is looked up only while the field is empty. 64 is
        // PackageManager.GET_SIGNATURES, and the first non-null hash of the package's signatures
        // is kept.
        if (TextUtils.isEmpty(this.googleHashCode)) {
            Context applicationContext = getBindingActivity().getApplicationContext();
            ArrayList arrayList = new ArrayList();
            try {
                String packageName = applicationContext.getPackageName();
                for (Signature signature : applicationContext.getPackageManager().getPackageInfo(packageName, 64).signatures) {
                    String hash = AppSignatureHash.hash(packageName, signature.toCharsString());
                    if (hash != null) {
                        arrayList.add(String.format("%s", hash));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (arrayList.size() > 0) {
                this.googleHashCode = (String) arrayList.get(0);
            }
        }
        acquireCodeReq.setGoogleHashCode(this.googleHashCode);
        AccountApiCallback<AcquireCodeRes> accountApiCallback = new AccountApiCallback<AcquireCodeRes>(getBindingActivity(), AcquireCodeRes.class) {
            @Override
            public final void showError(BaseData baseData, String requestTag) {
                if (!BindPhonePresenter.this.isViewAttached()) {
                    return;
                }
                BindPhonePresenter.this.getBindingActivity().hideLoading();
                int i = baseData.code;
                // 400408 and 400409 only notify the view. 400100 and any unlisted code also fetch
                // a new captcha after notifying, while 400001 returns early without one.
                if (i == 400408) {
                    ((BindPhoneView) BindPhonePresenter.this.view).onCaptchaRequired();
                } else if (i == 400409) {
                    ((BindPhoneView) BindPhonePresenter.this.view).onPhoneBound();
                } else {
                    if (i == 400100) {
                        ((BindPhoneView) BindPhonePresenter.this.view).onPhoneInvalid();
                    } else if (i == 400001) {
                        ((BindPhoneView) BindPhonePresenter.this.view).onRateLimited();
                        return;
                    } else {
                        super.showError(baseData, requestTag);
                    }
                    BindPhonePresenter.this.requestCaptcha();
                }
            }

            @Override
            public final void onDataReceived(String requestTag, AcquireCodeRes acquireCodeRes) {
                if (!BindPhonePresenter.this.isViewAttached()) {
                    return;
                }
                BindPhonePresenter.this.getBindingActivity().hideLoading();
                ((BindPhoneView) BindPhonePresenter.this.view).onCodeSent();
            }

            @Override
            public final void onKeyApplied() {
                if (!BindPhonePresenter.this.isViewAttached()) {
                    return;
                }
                // Re-sends the code request, rebuilding it from the current view fields.
                BindPhonePresenter.this.sendVerificationCode();
            }
        };
        AccountRequester requestExecutor = this.requestSender;
        requestExecutor.acquireCode(getBindingActivity(), acquireCodeReq, accountApiCallback);
    }

    public final BindingPhoneActivity getBindingActivity() {
        // Throws ClassCastException if the view's host context is not a BindingPhoneActivity. The
        // callbacks call it only after isViewAttached succeeds.
        return (BindingPhoneActivity) ((BindPhoneView) this.view).getHostContext();
    }

    public final String getCountryCode() {
        // The code is derived once from selectedCountry and cached. While no country data is
        // present it returns "" without caching anything, and once a code is cached, later changes
        // to selectedCountry do not change it.
        if (TextUtils.isEmpty(this.countryCode)) {
            CountryData countryData = this.selectedCountry;
            if (countryData != null && countryData.countries != null) {
                this.countryCode = CountryData.getCountryCode(((BindPhoneView) this.view).getHostContext(), this.selectedCountry.countries);
            } else {
                return "";
            }
        }
        return this.countryCode;
    }

    public final void bindPhone() {
        getBindingActivity().showLoading(getBindingActivity().getString(R.string.xn_loading));
        BindReq bindReq = new BindReq();
        bindReq.setPhone(((BindPhoneView) this.view).getPhoneNumber());
        bindReq.setVerificationCode(((BindPhoneView) this.view).getVerificationCode());
        try {
            AccountApi accountApi = this.accountRequests;
            AccountApiCallback<EncryptRes> accountApiCallback = new AccountApiCallback<EncryptRes>(getBindingActivity(), EncryptRes.class) {
                @Override
                public final void showError(BaseData baseData, String requestTag) {
                    if (!BindPhonePresenter.this.isViewAttached()) {
                        return;
                    }
                    BindPhonePresenter.this.getBindingActivity().hideLoading();
                    // Here 400100 maps to onAccountConflict, while in sendVerificationCode the
                    // same code maps to onPhoneInvalid. 400001 shows the rate limit, and other
                    // codes use the default handler.
                    int i = baseData.code;
                    if (i == 400100) {
                        ((BindPhoneView) BindPhonePresenter.this.view).onAccountConflict();
                    } else if (i == 400001) {
                        ((BindPhoneView) BindPhonePresenter.this.view).onRateLimited();
                    } else {
                        super.showError(baseData, requestTag);
                    }
                }

                @Override
                public final void onDataReceived(String requestTag, EncryptRes encryptRes) {
                    if (!BindPhonePresenter.this.isViewAttached()) {
                        return;
                    }
                    BindPhonePresenter.this.getBindingActivity().hideLoading();
                    ((BindPhoneView) BindPhonePresenter.this.view).onSuccess();
                }

                @Override
                public final void onKeyApplied() {
                    if (!BindPhonePresenter.this.isViewAttached()) {
                        return;
                    }
                    // The retry re-reads the phone number and code from the view and shows loading
                    // again.
                    BindPhonePresenter.this.bindPhone();
                }
            };
            accountApi.getClass();
            AccountApi.bindPhone(getBindingActivity(), bindReq, accountApiCallback);
        } catch (Exception e) {
            e.printStackTrace();
            getBindingActivity().hideLoading();
            getBindingActivity().showToast(getBindingActivity().getString(R.string.xn_net_unavailable));
        }
    }

    public final String getFormattedCountryCode() {
        // Prefixes the code with "+", so "234" becomes "+234". An empty code stays "" rather than
        // becoming "+".
        if (TextUtils.isEmpty(getCountryCode())) {
            return "";
        }
        return CommonHelpers.builder("+").append(getCountryCode()).toString();
    }
}
