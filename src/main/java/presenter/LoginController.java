package presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.login.view.LoginActivity;
import com.transsion.xuanniao.account.model.data.AcquireCodeReq;
import com.transsion.xuanniao.account.model.data.AcquireCodeRes;
import com.transsion.xuanniao.account.model.data.ApplyTokenReq;
import com.transsion.xuanniao.account.model.data.ApplyTokenRes;
import com.transsion.xuanniao.account.model.data.CaptchaRes;
import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.model.data.LoginByCodeReq;
import com.transsion.xuanniao.account.model.data.LoginCaptchaReq;
import com.transsion.xuanniao.account.model.data.LoginRes;
import com.transsion.xuanniao.account.model.data.PolicyRes;

import java.util.HashMap;
import java.util.Locale;

import account.AccountManager;
import account.api.AccountRequester;
import account.api.LoginApi;
import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import app.analytics.PalmIdTracker;
import cloud.CloudRefresher;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;
import timer.CountdownTimer;

/**
 * The login screen's controller: the picture captcha, the SMS or email code, sign-in by code or
 * by password, third-party sign-in, the request and password limits and the policy pages.
 */
public final class LoginController extends BasePresenter<LoginActivity> {
    public boolean finish;
    public boolean loginTimeout;
    public CloudRefresher cloudRefresher;
    /** Ticket of the picture captcha on screen; null before one is loaded. */
    public String ticket;
    /** Ticket of the code last sent; null until a code was sent. */
    public String captchaCode;
    /** True: sign-in by code; false: by password. */
    public boolean loginPhone;
    public String countryCode;
    public String countryName;
    public CountryData countryData;
    /** Runs while the password sign-in is locked. */
    public CountdownTimer countdownTimer;
    /** Runs while no more codes may be asked for. */
    public CountdownTimer resetTimer;
    public long thirdClickTime;
    public boolean captchaShown;
    public boolean captchaLoading;
    /** The sign-in type the server last reported for this account ("7": first code by SMS). */
    public String typeCode;
    public int smsCount;
    public final AccountRequester requester = new AccountRequester("LOGIN");

    public boolean hasView() {
        return view != null;
    }

    public LoginActivity getActivity() {
        return view;
    }

    public Context getContext() {
        return view;
    }

    /** Remembers the login page as the page later events come from. */
    public void trackPage() {
        if (view != null) {
            PalmIdTracker.getInstance(view).pendingTag = "login";
        }
    }

    public void onPrivacyCenterClick() {
        trackPage();
    }

    public String getCountryCode() {
        if (TextUtils.isEmpty(countryCode) && view != null) {
            countryCode = CountryData.getCountryCode(view, countryData != null ? countryData.countries : null);
        }
        return countryCode;
    }

    /** "86" gives "+86"; an unknown code gives "". */
    public String getCountryCodeText() {
        String code = getCountryCode();
        return TextUtils.isEmpty(code) ? "" : "+" + code;
    }

    public boolean isLimitCount() {
        return resetTimer != null && resetTimer.running;
    }

    public boolean isCaptchaLoading() {
        return captchaLoading;
    }

    public void refreshCaptcha(String imgPath) {
        loadCaptcha(imgPath);
    }

    /** Loads a new picture captcha; the screen shows it with its ticket kept for the next request. */
    public void loadCaptcha(final String imgPath) {
        if (view == null) {
            return;
        }
        captchaLoading = true;
        requester.getCaptcha(view, new AccountApiCallback<CaptchaRes>(view, CaptchaRes.class) {
            @Override
            public void onDataReceived(String requestTag, CaptchaRes res) {
                captchaLoading = false;
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                if (res == null || TextUtils.isEmpty(res.getCaptchaBase64())) {
                    view.resetCaptcha();
                    return;
                }
                ticket = res.getCaptchaTicket();
                byte[] bytes = Base64.decode(res.getCaptchaBase64(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                captchaShown = true;
                view.onCaptchaLoaded(bitmap, imgPath);
            }

            @Override
            public void showError(BaseData data, String requestTag) {
                captchaLoading = false;
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                view.resetCaptcha();
                super.showError(data, requestTag);
            }

            @Override
            public void onKeyApplied() {
                captchaLoading = false;
                loadCaptcha(imgPath);
            }
        });
    }

    /** Asks for a sign-in code for the account on screen, with the captcha when one is shown. */
    public void sendSmsCode() {
        if (view == null) {
            return;
        }
        view.showLoading(view.getString(R.string.xn_loading));
        AcquireCodeReq req = new AcquireCodeReq();
        if (view.getAccountType() == 3) {
            req.setPhone(getCountryCode() + "-" + view.getAccountText());
        } else {
            req.setEmail(view.getAccountText());
        }
        if (view.isCaptchaVisible()) {
            req.setCaptchaCode(view.getCaptchaText());
            req.setCaptchaTicket(ticket);
        }
        requester.acquireCode(view, req, new AccountApiCallback<AcquireCodeRes>(view, AcquireCodeRes.class) {
            @Override
            public void onDataReceived(String requestTag, AcquireCodeRes res) {
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                captchaCode = res != null ? res.getTicket() : null;
                smsCount++;
                view.onSmsSent();
            }

            @Override
            public void showError(BaseData data, String requestTag) {
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                if (!handleLimit(data)) {
                    if (data != null && data.code == 400408) {
                        view.onCaptchaError();
                    } else {
                        super.showError(data, requestTag);
                    }
                }
                if (view != null && view.isCaptchaVisible()) {
                    loadCaptcha(null);
                }
            }

            @Override
            public void onKeyApplied() {
                sendSmsCode();
            }
        });
    }

    /** Signs in by code or by password, as the screen is set. */
    public void login() {
        if (view == null) {
            return;
        }
        view.showLoading(view.getString(R.string.xn_loading));
        LoginCallback callback = new LoginCallback(view);
        try {
            if (loginPhone) {
                LoginByCodeReq req = new LoginByCodeReq();
                if (view.getAccountType() == 3) {
                    req.phone = getCountryCode() + "-" + view.getAccountText();
                } else {
                    req.email = view.getAccountText();
                }
                req.verificationCode = view.getSmsCode();
                req.ticket = captchaCode;
                LoginApi.loginByCode(view, req, callback);
            } else {
                LoginCaptchaReq req = new LoginCaptchaReq();
                req.account = view.getAccountType() == 3 ? getCountryCode() + "-" + view.getAccountText() : view.getAccountText();
                req.password = view.getPassword();
                if (view.isCaptchaVisible()) {
                    req.captchaCode = view.getCaptchaText();
                    req.captchaTicket = ticket;
                }
                LoginApi.loginByPasswordWithCaptcha(view, req, callback);
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
            view.dismissLoading();
            view.showToast(view.getString(R.string.xn_net_unavailable));
        }
    }

    /** Signs in with a ticket handed over by the phone's account app; an empty one sends nothing. */
    public void loginTicket(String loginTicket) {
        if (view == null || TextUtils.isEmpty(loginTicket)) {
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("ticket", loginTicket);
        NetworkProxy.postJsonAsync(view, ApiPaths.resolve("/sdk/login/login-by-ticket"), body, new LoginCallback(view));
    }

    /** Asks for the token of a third-party sign-in page and opens it. */
    public void loginByTp(final int thirdType) {
        if (view == null) {
            return;
        }
        view.showLoading(view.getString(R.string.xn_loading));
        ApplyTokenReq req = new ApplyTokenReq();
        req.setPkgName(view.getPackageName());
        req.setApplyTime(System.currentTimeMillis());
        LoginApi.applyThirdPartyToken(view, req, new AccountApiCallback<ApplyTokenRes>(view, ApplyTokenRes.class) {
            @Override
            public void onDataReceived(String requestTag, ApplyTokenRes res) {
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                if (res != null && !TextUtils.isEmpty(res.getToken())) {
                    view.openAuthPage(thirdType, res.getToken());
                } else {
                    view.showToast(view.getString(R.string.xn_net_unavailable));
                }
            }

            @Override
            public void onKeyApplied() {
                loginByTp(thirdType);
            }
        });
    }

    /** Signs in with the token of a third-party page that reported success. */
    public void loginThirdPart(int thirdType, String thirdToken) {
        if (view == null) {
            return;
        }
        view.showLoading(view.getString(R.string.xn_loading));
        HashMap<String, String> body = new HashMap<>();
        body.put("thirdType", String.valueOf(thirdType));
        body.put("authToken", thirdToken);
        NetworkProxy.postJsonAsync(view, ApiPaths.resolve("/sdk/login/login-by-third"), body, new LoginCallback(view));
    }

    /** Loads the policy pages and opens the one asked for ("usage": the user agreement). */
    public void loadPolicy(final String type) {
        if (view == null) {
            return;
        }
        view.showLoading(view.getString(R.string.xn_loading));
        AccountApiCallback<PolicyRes> callback = new AccountApiCallback<PolicyRes>(view, PolicyRes.class, type) {
            @Override
            public void onDataReceived(String requestTag, PolicyRes res) {
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                if (res != null) {
                    view.showPolicy(res, requestTag);
                }
            }

            @Override
            public void onKeyApplied() {
                loadPolicy(type);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("type", TextUtils.equals(view.getPackageName(), "tech.palm.id") ? "palmId" : "sdk");
        params.put("language", Locale.getDefault().toLanguageTag());
        NetworkProxy.getAsync(view, ApiPaths.resolve("/app/policy/get"), params, callback);
    }

    /** Locks the password sign-in until endTime (epoch milliseconds). */
    public void setPwdLimit(long endTime) {
        countdownTimer = startLimit(countdownTimer, endTime, true);
    }

    /** Allows no more code requests until endTime (epoch milliseconds). */
    public void setCaptchaLimit(long endTime) {
        resetTimer = startLimit(resetTimer, endTime, false);
    }

    /** Counts down to endTime in place of the running timer, telling the screen's password or request limit. */
    private CountdownTimer startLimit(CountdownTimer running, long endTime, final boolean pwd) {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            return running;
        }
        if (running != null) {
            running.cancel();
        }
        CountdownTimer timer = new CountdownTimer(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished, true);
            }

            @Override
            public void onFinish() {
                show(0L, false);
            }

            private void show(long millisUntilFinished, boolean limited) {
                if (view == null) {
                    return;
                }
                if (pwd) {
                    view.onPwdLimit(millisUntilFinished, limited);
                } else {
                    view.onLimitCount(millisUntilFinished, limited);
                }
            }
        });
        timer.millisInFuture = left;
        timer.start();
        return timer;
    }

    /** A request or password limit (its end time in errorExtend) starts its countdown; true when handled. */
    public boolean handleLimit(BaseData data) {
        if (data == null || data.errorExtend == null || view == null) {
            return false;
        }
        String key;
        if (data.code == 400407 || data.code == 400409) {
            key = "key_captcha_limit_login";
            setCaptchaLimit(data.errorExtend.getEndTime());
        } else if (data.code == 400410) {
            key = "key_login_pwd_limit";
            setPwdLimit(data.errorExtend.getEndTime());
        } else {
            return false;
        }
        PrefsEditor prefs = PrefsEditorProvider.getEditor(view);
        prefs.edit();
        prefs.editor.putLong(key, data.errorExtend.getEndTime());
        prefs.apply();
        return true;
    }

    /** The answer to a sign-in: keeps the tokens and the profile and tells the screen. */
    public final class LoginCallback extends AccountApiCallback<LoginRes> {
        public LoginCallback(LoginActivity activity) {
            super(activity, LoginRes.class);
        }

        @Override
        public void onDataReceived(String requestTag, LoginRes res) {
            if (view == null) {
                return;
            }
            view.dismissLoading();
            if (res == null || res.token == null) {
                view.showToast(view.getString(R.string.xn_net_unavailable));
                return;
            }
            AccountManager accountManager = AccountManager.Holder.INSTANCE;
            accountManager.saveTokens(view, res.token.accessToken, res.token.refreshToken);
            if (res.account != null) {
                accountManager.saveAccount(view, res.account);
            }
            PrefsEditor prefs = PrefsEditorProvider.getEditor(view);
            prefs.edit();
            prefs.editor.putBoolean("is_logged_in", true);
            prefs.editor.putBoolean("is_login_time_out", false);
            prefs.commit();
            view.onLoginSuccess(res);
        }

        @Override
        public void showError(BaseData data, String requestTag) {
            if (view == null) {
                return;
            }
            view.dismissLoading();
            if (handleLimit(data)) {
                return;
            }
            if (data != null && data.code == 400408) {
                if (loginPhone) {
                    view.onCaptchaError();
                } else {
                    view.onPwdCaptchaError();
                }
                loadCaptcha(null);
            } else if (data != null && data.code == 400411 && data.errorExtend != null) {
                view.onFrozen(data.errorExtend.getEndTime());
            } else if (data != null && data.code == 400000) {
                if (loginPhone) {
                    view.onCodeError();
                } else {
                    view.onPwdError();
                }
            } else {
                super.showError(data, requestTag);
            }
        }

        @Override
        public void onKeyApplied() {
            login();
        }
    }
}
