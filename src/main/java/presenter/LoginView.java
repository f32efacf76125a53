package presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.LoginRes;
import com.transsion.xuanniao.account.model.data.PolicyRes;

/** The login screen as its controller (LoginController) sees it. */
public interface LoginView {
    Context getContext();

    String getAccountText();

    int getAccountType();

    String getPassword();

    String getSmsCode();

    String getCaptchaText();

    boolean isCaptchaVisible();

    void onCodeError();

    void onCaptchaError();

    void onPwdError();

    void onPwdCaptchaError();

    /** The password login is locked for limit ms more (show), or no longer (not show). */
    void onPwdLimit(long limit, boolean show);

    /** Too many requests: none for limit ms more (show), or the wait is over (not show). */
    void onLimitCount(long limit, boolean show);

    void resetCaptcha();

    void showCaptcha();

    void onCaptchaLoaded(Bitmap bitmap, String imgPath);

    void onSmsSent();

    void showCodeHelp();

    void showLimitMonthDialog();

    void showLimitDayDialog();

    void onFrozen(long untilAt);

    void fillAccountFromHistory();

    void openAuthPage(int thirdType, String deviceId);

    void showPolicy(PolicyRes res, String type);

    void onLoginSuccess(LoginRes res);

    void onAccountLoaded(AccountRes res);
}
