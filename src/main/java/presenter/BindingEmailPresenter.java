package presenter;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.bind.email.view.BindingEmailActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.AcquireCodeReq;
import com.transsion.xuanniao.account.model.data.AcquireCodeRes;
import com.transsion.xuanniao.account.model.data.BindReq;
import com.transsion.xuanniao.account.model.data.CaptchaRes;
import com.transsion.xuanniao.account.model.data.EncryptRes;

import account.api.AccountApi;
import account.api.AccountRequester;
import account.network.AccountApiCallback;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;
import timer.CountdownTimer;
import util.BitmapDecoder;

/**
 * Binds an email to the account (written: BindingEmailActivity's presenter, which the first commit
 * lacks; it follows BindPhonePresenter): a picture captcha, a code sent to the email, then the bind
 * with that code. The server's captcha limit (400407) runs as a countdown kept under
 * key_captcha_limit_bind.
 */
public final class BindingEmailPresenter extends BasePresenter<BindingEmailView> {
    public String accountId;
    public String captchaTicket;
    public CountdownTimer limitTimer;
    public final AccountRequester requestSender = new AccountRequester("BIND");

    public BindingEmailActivity getActivity() {
        return (BindingEmailActivity) view.getContext();
    }

    public void start() {
        requestCaptcha();
    }

    /** endTime is a wall-clock time; one already passed starts nothing. */
    public void startLimitCountdown(long endTime) {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            return;
        }
        if (limitTimer != null) {
            limitTimer.cancel();
        }
        limitTimer = new CountdownTimer(new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.showLimitError(0L, false);
                }
            }

            @Override
            public void onTick(long millisLeft) {
                if (isViewAttached()) {
                    view.showLimitError(millisLeft, true);
                }
            }
        });
        limitTimer.millisInFuture = left;
        limitTimer.start();
    }

    public void requestCaptcha() {
        requestSender.getCaptcha(getActivity(), new AccountApiCallback<CaptchaRes>(getActivity(), CaptchaRes.class) {
            @Override
            public void showError(BaseData baseData, String requestTag) {
                if (!isViewAttached()) {
                    return;
                }
                getActivity().hideLoading();
                if (baseData.code == 400407) {
                    if (baseData.errorExtend != null) {
                        PrefsEditor prefsEditor = PrefsEditorProvider.obtain(getActivity());
                        prefsEditor.edit();
                        prefsEditor.editor.putLong("key_captcha_limit_bind", baseData.errorExtend.getEndTime());
                        prefsEditor.commit();
                        startLimitCountdown(baseData.errorExtend.getEndTime());
                    }
                } else {
                    super.showError(baseData, requestTag);
                }
                view.resetCaptchaImage();
            }

            @Override
            public void onDataReceived(String requestTag, CaptchaRes captchaRes) {
                if (!isViewAttached()) {
                    return;
                }
                captchaTicket = captchaRes.getCaptchaTicket();
                view.setCaptchaImage(BitmapDecoder.decodeBase64(captchaRes.getCaptchaBase64()));
            }

            @Override
            public void onKeyApplied() {
                if (isViewAttached()) {
                    requestCaptcha();
                }
            }
        });
    }

    public void sendCode() {
        getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        AcquireCodeReq req = new AcquireCodeReq();
        req.setEmail(view.getEmailText());
        req.setCaptchaCode(view.getCaptchaCode());
        req.setCaptchaTicket(captchaTicket);
        requestSender.acquireCode(getActivity(), req, new AccountApiCallback<AcquireCodeRes>(getActivity(), AcquireCodeRes.class) {
            @Override
            public void showError(BaseData baseData, String requestTag) {
                if (!isViewAttached()) {
                    return;
                }
                getActivity().hideLoading();
                if (baseData.code == 400408) {
                    view.showCaptchaError();
                } else if (baseData.code == 400409) {
                    view.showCannotBindDialog();
                } else if (baseData.code == 400001) {
                    view.showDayLimitDialog();
                    return;
                } else {
                    super.showError(baseData, requestTag);
                }
                requestCaptcha();
            }

            @Override
            public void onDataReceived(String requestTag, AcquireCodeRes res) {
                if (!isViewAttached()) {
                    return;
                }
                getActivity().hideLoading();
                view.onCodeSent();
            }

            @Override
            public void onKeyApplied() {
                if (isViewAttached()) {
                    sendCode();
                }
            }
        });
    }

    public void submitBind() {
        getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        BindReq req = new BindReq();
        req.email = view.getEmailText();
        req.setVerificationCode(view.getSmsCode());
        try {
            AccountApi.bindPhone(getActivity(), req, new AccountApiCallback<EncryptRes>(getActivity(), EncryptRes.class) {
                @Override
                public void showError(BaseData baseData, String requestTag) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getActivity().hideLoading();
                    if (baseData.code == 400100) {
                        view.showSmsCodeError();
                    } else if (baseData.code == 400001) {
                        view.showDayLimitDialog();
                    } else {
                        super.showError(baseData, requestTag);
                    }
                }

                @Override
                public void onDataReceived(String requestTag, EncryptRes res) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getActivity().hideLoading();
                    view.onSuccess();
                }

                @Override
                public void onKeyApplied() {
                    if (isViewAttached()) {
                        submitBind();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().hideLoading();
            getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
        }
    }
}
