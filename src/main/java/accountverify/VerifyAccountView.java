/*
 * Defines the screen contract for the account check: getAccountType decides whether getAccount is
 * treated as a phone or an email. It also supplies the captcha answer and code, and receives
 * captcha, countdown, error, success and country-loaded notices.
 */
package accountverify;

import android.graphics.Bitmap;

import mvp.BaseView;

public interface VerifyAccountView extends BaseView {

    void showAccountInvalid();

    void updateCountdown(long leftTime, boolean countDown);

    void showCaptcha(Bitmap bitmap);

    String getCaptchaCode();

    void refreshCaptcha();

    int getAccountType();

    String getAccount();

    void showVerifyCodeInvalid();

    void onCodeSent();

    String getVerificationCode();

    void onVerifySuccess();

    void showTooFrequent();

    void showCaptchaError();

    void showAccountExists();

    void onCountryLoaded();
}
