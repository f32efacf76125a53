package presenter;

import android.content.Context;
import android.graphics.Bitmap;

/** The email binding screen as its presenter sees it. */
public interface BindingEmailView {
    Context getContext();

    String getEmailText();

    String getCaptchaCode();

    String getSmsCode();

    void setCaptchaImage(Bitmap bitmap);

    void resetCaptchaImage();

    void showSmsCodeError();

    void showCaptchaError();

    /** show is false only when the limit ends. */
    void showLimitError(long time, boolean show);

    void onCodeSent();

    void onSuccess();

    void showCannotBindDialog();

    void showDayLimitDialog();

    void showMonthLimitDialog();
}
