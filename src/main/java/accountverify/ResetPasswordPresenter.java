/*
 * Drives a three-step email check for a reset screen. requestCaptcha fetches a captcha image and
 * keeps its ticket. requestVerifyCode sends the typed captcha answer with the email and keeps the
 * returned ticket both in memory and in preferences. verifyCode submits the emailed code with that
 * ticket. Each network callback first checks that the view is still attached, then closes the
 * loading dialog and reports to the view. A captcha error carrying an end time saves that time
 * under its own preference key and starts a countdown.
 */
package accountverify;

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
import com.transsion.xuanniao.account.model.data.VerifyCodeReq;
import com.transsion.xuanniao.account.model.data.VerifyCodeRes;
import com.transsion.xuanniao.account.verify.view.VerifyEmailActivity;

import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;

import timer.CountdownTimer;

import util.BitmapDecoder;

public final class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    public final AccountRequester requester = new AccountRequester("RESET_PASSWORD");
    /**
     * Holds at most one live countdown, because startCountDown cancels the previous timer before
     * replacing it.
     */
    public CountdownTimer timer;

    /**
     * 开启冷却倒计时
     *
     * @param endTime 冷却结束时间
     */
    public void startCountDown(long endTime) {
        // leftTime is the remaining time in milliseconds. For example, an end time 30000 ms after
        // now gives 30000 and a 30 s countdown. An end time already passed gives zero or less, so
        // nothing starts and any running timer is left as it is.
        long leftTime = endTime - System.currentTimeMillis();
        if (leftTime > 0L) {
            if (timer != null) {
                timer.cancel();
            }
            // Both tick and finish check attachment because the timer can outlive the view; finish
            // reports 0 with false.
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
        VerifyEmailActivity activity = getActivity();
        AccountApiCallback<CaptchaRes> callback = new AccountApiCallback<CaptchaRes>(getActivity(), CaptchaRes.class) {
            @Override
            public void showError(BaseData res, String url) {
                if (!isViewAttached()) return;
                getActivity().dismissLoading();
                // For 400407 with errorExtend, the end time is persisted under
                // key_captcha_limit_reset_pwd and the countdown starts from it. 400407 without
                // errorExtend does nothing more. Every other code goes to the base handler.
                if (res.code == 400407) {
                    if (res.errorExtend != null) {
                        PrefsEditor prefs = PrefsEditorProvider.get(getActivity());
                        long endTime = res.errorExtend.getEndTime();
                        prefs.edit();
                        prefs.editor.putLong("key_captcha_limit_reset_pwd", endTime);
                        prefs.apply();
                        startCountDown(res.errorExtend.getEndTime());
                    }
                } else {
                    super.showError(res, url);
                }

                // The captcha is refreshed after every error, including the 400407 branch.
                view.refreshCaptcha();
            }

            @Override
            public void onDataReceived(String msgId, CaptchaRes res) {
                if (!isViewAttached()) return;
                getActivity().dismissLoading();

                // requestVerifyCode sends this ticket with the typed answer, so a captcha must
                // load first; until one does, the ticket stays null.
                captchaTicket = res.getCaptchaTicket();
                Bitmap bitmap = BitmapDecoder.decodeBase64(res.getCaptchaBase64());
                view.showCaptcha(bitmap);
            }

            // When the base callback calls onKeyApplied, the whole method runs again with a new
            // callback. requestVerifyCode and verifyCode do the same.
            @Override
            public void onKeyApplied() {
                if (!isViewAttached()) return;
                requestCaptcha();
            }
        };

        requester.getCaptcha(activity, callback);
    }

    public VerifyEmailActivity getActivity() {
        return (VerifyEmailActivity) view.getHostContext();
    }

    /**
     * captchaTicket comes from the latest captcha response and goes into the code request. ticket
     * comes from a successful code request and is what verifyCode sends.
     */
    public String captchaTicket;
    public String ticket;

    /**
     * 获取验证码
     */
    public void requestVerifyCode() {
        // Loading is shown before the request, and each callback branch dismisses it.
        getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        AcquireCodeReq req = new AcquireCodeReq();
        req.setCaptchaCode(view.getCaptchaCode());
        req.setCaptchaTicket(captchaTicket);
        req.setEmail(view.getEmail());

        VerifyEmailActivity activity = getActivity();
        AccountApiCallback<AcquireCodeRes> callback = new AccountApiCallback<AcquireCodeRes>(getActivity(), AcquireCodeRes.class) {
            @Override
            public void showError(BaseData res, String url) {
                if (!isViewAttached()) return;
                getActivity().dismissLoading();
                // 400408 and 400409 only notify the view. Every other error also fetches a new
                // captcha, so the screen gets a fresh image.
                if (res.code == 400408) {
                    view.showCaptchaError();
                } else if (res.code == 400409) {
                    view.showTooFrequent();
                } else {
                    if (res.code == 400100) {
                        view.showAccountExists();
                    } else if (res.code == 400000) {
                        boolean isLogged = PrefsEditorProvider.get(getActivity()).preferences.getBoolean("is_logged_in", false);
                        if (isLogged) {
                            view.showLoggedInError();
                        } else {
                            view.showPasswordStep(true);
                        }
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
                // The ticket is also written under ems_ticket so verifyCode can fall back to it
                // when the in-memory field is empty.
                ticket = res.getTicket();
                PrefsEditor prefs = PrefsEditorProvider.get(getActivity());
                String savedTicket = ticket;
                prefs.edit();
                prefs.editor.putString("ems_ticket", savedTicket);
                prefs.apply();
                view.showPasswordStep(false);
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
     * 校验验证码
     */
    public void verifyCode() {
        // If neither memory nor ems_ticket holds a ticket, the view is told the code is invalid,
        // and no loading dialog or request follows.
        if (TextUtils.isEmpty(ticket)) {
            ticket = PrefsEditorProvider.get(getActivity()).preferences.getString("ems_ticket", "");
            if (TextUtils.isEmpty(ticket)) {
                view.showVerifyCodeInvalid();
                return;
            }
        }
        getActivity().showLoading(getActivity().getString(R.string.xn_loading_verify_account));

        VerifyCodeReq req = new VerifyCodeReq();
        req.setEmail(view.getEmail());
        req.setTicket(ticket);
        req.setVerificationCode(view.getVerificationCode());

        // The catch covers exceptions thrown while issuing the request: it closes the loading
        // dialog and shows a network-unavailable toast. Errors reported through the callback go to
        // showError instead.
        try {
            requester.verifyCode(getActivity(), req, new AccountApiCallback<VerifyCodeRes>(getActivity(), VerifyCodeRes.class) {
                @Override
                public void showError(BaseData res, String url) {
                    if (!isViewAttached()) return;
                    getActivity().dismissLoading();
                    // 400100 shows the invalid-code message; other codes go to the base handler.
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
