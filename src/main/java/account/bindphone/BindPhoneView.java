/*
 * Screen contract for BindPhonePresenter: the getters supply form input, and the other methods
 * report outcomes, the captcha image and the countdown.
 */
package account.bindphone;

import android.graphics.Bitmap;

import mvp.BaseView;

public interface BindPhoneView extends BaseView {
    String getCaptchaCode();

    String getPhoneNumber();

    String getVerificationCode();

    void onAccountConflict();

    void onCaptchaRefreshed();

    void onCaptchaRequired();

    void onCodeSent();

    void onCountryUpdated();

    void onPhoneBound();

    void onPhoneInvalid();

    void onRateLimited();

    void onSuccess();

    void showCaptchaImage(Bitmap bitmap);

    /**
     * BindPhonePresenter passes running as false only when the countdown finishes, with millis 0.
     */
    void updateCountdown(long millis, boolean running);
}
