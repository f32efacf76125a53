/*
 * Provides an SMS verification-code field with a get-code button that doubles as a countdown
 * display. A button click is forwarded to SmsCodeListener.onGetCodeClick. The caller then starts
 * or resumes the countdown, which puts "(n)" seconds on the button and calls onCountDownFinished
 * at the end. setGetCodeEnable picks the "get code" or "resend" label using notStarted, and a text
 * style using the counting flag and a width check against 120dp. The countdown duration comes from
 * CloudConfigRes. The focus listener recolors the underline and logo and can send an
 * "sms_fill_end" analytics event when a filled field loses focus.
 */
package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.analytics.PalmIdTracker;

import widget.OnSingleClickListener;

import com.transsion.common.utils.StringFormatKt;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.CloudConfigRes;

import java.util.Locale;

import presenter.LoginController;

import app.login.listener.SmsInputWatcher;

import app.util.DensityUtils;

public class SmsCodeInput extends FrameLayout {
    public EditText smsEdit;
    public TextView getCodeView;

    /**
     * The 100-second default is replaced in the constructor and in resetCountDown by
     * CloudConfigRes.getCount multiplied by 1000, which treats that count as seconds.
     */
    public long millisInFuture = 100 * 1000;
    public long countDownInterval = 1000;

    public CountDownTimer countDownTimer;
    /**
     * counting is true from startCountDown until the timer's onFinish. It decides whether
     * setGetCodeEnable rewrites the button text.
     */
    public boolean counting = false;
    /**
     * This stays true until the first startCountDown and selects the "get code" label instead of
     * "resend".
     */
    public boolean notStarted = true;
    /**
     * This is the button width in pixels, computed once; setGetCodeEnable compares the label's
     * measured width against it.
     */
    public final int buttonWidth;
    public final Paint textPaint = new Paint();

    public SmsCodeListener smsCodeListener;
    public SmsEditFocusCallback editFocusCallback;

    public interface SmsCodeListener {
        void onGetCodeClick();

        void onCountDownFinished();
    }

    public interface SmsEditFocusCallback {

    }

    public SmsCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.xn_view_sms_input, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = a.getString(R.styleable.InputView_hint_resource);
        boolean lineVisible = a.getBoolean(R.styleable.InputView_show_line, true);
        findViewById(R.id.smsLine).setVisibility(lineVisible ? VISIBLE : INVISIBLE);
        if (hint != null && !hint.isEmpty()) {
            EditText hintEdit = findViewById(R.id.smsEdit);
            hintEdit.setHint(hint);
        }
        a.recycle();
        millisInFuture = CloudConfigRes.getCount(context) * 1000;
        buttonWidth = DensityUtils.dp2px(120f);
        DisplayMetrics displayMetrics = DensityUtils.getDisplayMetrics();
        // The text size is 12 scaled pixels rounded to the nearest integer. At a scaledDensity of
        // 3.0 it is (int)36.5 = 36. If metrics are missing, density is -1 and the result is -11.
        float density = displayMetrics == null ? -1f : displayMetrics.scaledDensity;
        int scaledDensity = (int) (density * 12f + 0.5f);
        textPaint.setTextSize(scaledDensity);

        smsEdit = (EditText) findViewById(R.id.smsEdit);
        smsEdit.setOnFocusChangeListener(new SmsFocusListener());
        getCodeView = (TextView) findViewById(R.id.getCode);
        getCodeView.setOnClickListener(new GetCodeClickListener());
    }

    public EditText getEdit() {
        return smsEdit;
    }

    public SmsEditFocusCallback getEditFocus() {
        return editFocusCallback;
    }

    public void setEditFocus(SmsEditFocusCallback listener) {
        this.editFocusCallback = listener;
    }

    public String getText() {
        return smsEdit.getText().toString();
    }

    public void setText(String inputText) {
        smsEdit.setText(inputText);
        CharSequence text = smsEdit.getText();
        smsEdit.setSelection(text.length());
    }

    public final class GetCodeClickListener extends OnSingleClickListener {
        @Override
        public final void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.getCode) {
                if (smsCodeListener != null) {
                    smsCodeListener.onGetCodeClick();
                }
            }
        }
    }


    public void setGetCodeEnable(boolean enable) {
        getCodeView.setEnabled(enable);
        // The label is measured at the 12sp paint size. At density 3 the button is 360px wide, so
        // only a label wider than 360px at 36px text size takes the small styles.
        String string = getContext().getString((notStarted ? R.string.xn_get_code : R.string.xn_resend));
        boolean small = textPaint.measureText(string) > buttonWidth;
        if (enable) {
            getCodeView.setTextAppearance(small ? R.style.font_get_code_small : R.style.font_get_code_medium);
            getCodeView.setText(string);
        } else {
            // While a countdown runs, the "(n)" text is left in place and only the disabled style
            // is applied.
            if (!counting) {
                getCodeView.setText(string);
                getCodeView.setTextAppearance(small ? R.style.font_get_code_disable_small : R.style.font_get_code_disable_medium);
            } else {
                getCodeView.setTextAppearance(R.style.font_get_code_disable_medium);
            }
        }
    }

    /**
     * cancel does not run onFinish, so counting keeps its value. Dropping the timer makes the next
     * startCountDown build a new one with the restored full duration.
     */
    public final void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        millisInFuture = CloudConfigRes.getCount(getContext()) * 1000;
    }


    /**
     * startTime is a System.currentTimeMillis value. With a 60000ms duration and startTime 25000ms
     * ago, 35000ms remain, so the countdown runs for 35 seconds. An expired start does nothing.
     * This overwrites millisInFuture with the remainder, so resetCountDown is needed to restore
     * the full length. A timer that already exists keeps its original duration.
     */
    public final void resumeCountDown(long startTime) {
        if ((startTime + millisInFuture > System.currentTimeMillis())) {
            setMillisInFuture(startTime + millisInFuture - System.currentTimeMillis());
            setGetCodeEnable(false);
            startCountDown();
        }
    }

    public final void startCountDown() {
        notStarted = false;
        counting = true;
        // Requesting focus on the field fires SmsFocusListener with hasFocus true.
        smsEdit.requestFocus();
        // The timer is built only once until resetCountDown clears it. Calling start again on an
        // existing timer reruns the duration it was built with, ignoring later changes to
        // millisInFuture or countDownInterval.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                @t0.a_2
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the seconds, so 59999ms left shows "(59)". onFinish
                    // does not restore the button label.
                    getCodeView.setText(StringFormatKt.formatWithLocale(Locale.getDefault(), "(%d)", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // counting is cleared before the listener runs, so a setGetCodeEnable call
                    // made from onCountDownFinished rewrites the button text with the label.
                    counting = false;
                    if (smsCodeListener != null) {
                        smsCodeListener.onCountDownFinished();
                    }
                }
            };
        }
        countDownTimer.start();
    }

    public void setSmsCodeListener(SmsCodeListener listener) {
        this.smsCodeListener = listener;
    }

    public long getCountDownInterval() {
        return countDownInterval;
    }

    /**
     * A new interval only takes effect for a timer created after this call.
     */
    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public long getMillisInFuture() {
        return millisInFuture;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public final class SmsFocusListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            findViewById(R.id.smsLine).setBackgroundColor(getResources().getColor(hasFocus ? R.color.xn_line_s : R.color.xn_line));
            ((AppCompatImageView) findViewById(R.id.smsLogo)).getDrawable().setTint(getResources().getColor(hasFocus ? R.color.xn_input_logo_color_s : R.color.xn_input_logo_color, null));
            // A non-null callback is cast to SmsInputWatcher, so any other implementation would
            // throw ClassCastException on a focus change.
            SmsEditFocusCallback callback = editFocusCallback;
            if (callback != null) {
                SmsInputWatcher watcher = (SmsInputWatcher) callback;
                // Report the end of code entry when the filled field loses focus
                if (!hasFocus && !TextUtils.isEmpty(watcher.activity.smsCodeInput.getText())) {
                    LoginController presenter = watcher.activity.loginController;
                    PalmIdTracker tracker = PalmIdTracker.getInstance(presenter.getContext());
                    // Account type 3 maps to "Phone" and every other value to "Mail". sms_cnt
                    // reports the controller's smsCount at the moment focus is lost.
                    String loginType = presenter.view.getAccountType() == 3 ? "Phone" : "Mail";
                    int smsCount = presenter.smsCount;
                    Bundle bundle = new Bundle();
                    bundle.putString("login_type", loginType);
                    bundle.putInt("sms_cnt", smsCount);
                    tracker.sendEvent("sms_fill_end", bundle);
                }
            }
        }
    }
}
