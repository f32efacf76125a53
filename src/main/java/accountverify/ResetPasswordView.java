/*
 * Defines the screen contract for the email check: it supplies the email, captcha answer and
 * emailed code, and receives captcha images, countdown updates, error notices, success and the
 * password-step toggle.
 */
package accountverify;

import android.graphics.Bitmap;

import mvp.BaseView;

public interface ResetPasswordView extends BaseView {

    String getEmail();

    void updateCountdown(long leftTime, boolean countDown);

    void showCaptcha(Bitmap bitmap);

    String getCaptchaCode();

    void refreshCaptcha();

    void showVerifyCodeInvalid();

    void onCodeSent();

    String getVerificationCode();

    void onVerifySuccess();

    void showTooFrequent();

    void showCaptchaError();

    void showAccountExists();

    void showLoggedInError();

    void showPasswordStep(boolean isShow);
}
