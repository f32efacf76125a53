/*
 * Defines the screen contract for a phone check with a password step: it supplies the phone,
 * captcha answer and code, and receives captcha images, countdown updates, error notices, the
 * password-step toggle and country-loaded events.
 */
package accountverify;

import android.graphics.Bitmap;

import mvp.BaseView;

public interface VerifyPhoneView extends BaseView {

    String getPhone();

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

    void onCountryLoaded();
}
